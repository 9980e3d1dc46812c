package com.selrelin.papadiningcar.scene;

import com.selrelin.gdx.SelrelinGdx;
import com.selrelin.papadiningcar.PapaDiningCarGame;
import com.selrelin.papadiningcar.setting.info.AreaInfo;
import com.selrelin.papadiningcar.texture.GameTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

/** For an area or for the upgrade: buy starts the billing purchase that unlocks every area. */
public class DialogBuyScene extends DialogScene {
	public DialogBuyScene(Camera pCamera, PapaDiningCarGame.GameHandler pHandler) {
		super(pCamera);
	}

	public void init() {
		build(GameTexturePool.iconBuy);
	}

	public void show(Scene pParent, AreaInfo pArea) {
		show(pParent);
	}

	@Override
	protected void onAction() {
		SelrelinGdx.billing.purchase();
	}
}
