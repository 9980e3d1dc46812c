package org.anddev.andengine.engine;

import org.anddev.andengine.entity.scene.Scene;

/** AndEngine port stand-in: holds the scene shown; the renderer is not rebuilt. */
public class MoaibotEngine {
	private Scene scene;

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene pScene) {
		scene = pScene;
	}

	/** Would upload textures and fonts to the renderer. */
	public void load(Object... pResources) {
	}

	public void unloadAll() {
	}
}
