package org.anddev.andengine.audio.music;

/** AndEngine port stand-in: music; with no audio device, it keeps if it plays. */
public class Music {
	private boolean playing;

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}
}
