/*
 * Keeps one music track and plays or stops it to match the music_enable preference, checking again
 * whenever any shared preference changes.
 */
package com.selrelin.papadiningcar.manager;

import android.content.SharedPreferences;

import com.selrelin.papadiningcar.tools.PreferencesTool;

import org.anddev.andengine.audio.music.Music;

/** Plays the music while "music_enable" allows it, and follows that setting. */
public class SoundManager implements SharedPreferences.OnSharedPreferenceChangeListener {
	private static final SoundManager INSTANCE = new SoundManager();
	private Music music;

	public static SoundManager getInstance() {
		return INSTANCE;
	}

	public void playMusic(Music pMusic) {
		music = pMusic;
		PreferencesTool.getPreferences().registerOnSharedPreferenceChangeListener(this);
		// Null arguments run the check at once, applying the current setting to the new track;
		// music is assigned before the listener is registered, so the callback never sees null.
		onSharedPreferenceChanged(null, null);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences pPreferences, String pKey) {
		if (PreferencesTool.getBooleanByDefault("music_enable")) {
			music.play();
		} else {
			music.stop();
		}
	}
}
