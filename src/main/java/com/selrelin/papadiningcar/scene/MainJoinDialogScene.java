/*
 * A dialog whose join button sends message 10 to the handler; the close button and the layout come
 * from DialogScene.
 */
package com.selrelin.papadiningcar.scene;

import com.selrelin.papadiningcar.PapaDiningCarGame;
import com.selrelin.papadiningcar.texture.GameTexturePool;

import org.anddev.andengine.engine.camera.Camera;

/** Asks a player who is not logged in to join MoaiCity (10). */
public class MainJoinDialogScene extends DialogScene {
	private final PapaDiningCarGame.GameHandler handler;

	public MainJoinDialogScene(Camera pCamera, PapaDiningCarGame.GameHandler pHandler) {
		super(pCamera);
		handler = pHandler;
		// Built in the constructor, so the dialog is ready as soon as it exists.
		build(GameTexturePool.iconJoin);
	}

	@Override
	protected void onAction() {
		handler.sendEmptyMessage(10);
	}
}
