/*
 * Base for two-button dialogs: a subclass calls build with its action icon, and show attaches the
 * dialog as a parent scene's child scene, which must happen before any touch because parent is set
 * only there. Releasing on the action button calls onAction and leaves the dialog open, while
 * releasing on the close button clears the parent's child scene.
 */
package com.selrelin.papadiningcar.scene;

import com.selrelin.papadiningcar.sprite.button.ImageNinePatchButton;
import com.selrelin.papadiningcar.texture.GameTexturePool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;

/** A dialog shown as a scene's child scene: an action button and a close button. */
public abstract class DialogScene extends Scene implements Scene.IOnAreaTouchListener {
	private final Camera camera;
	private ImageNinePatchButton actionBtn;
	private Scene parent;

	public DialogScene(Camera pCamera) {
		camera = pCamera;
		setOnAreaTouchListener(this);
	}

	protected void build(MoaibotTextureRegion pActionIcon) {
		actionBtn = button(pActionIcon, -1);
		button(GameTexturePool.iconClose, 0);
	}

	private ImageNinePatchButton button(MoaibotTextureRegion pIcon, int pSide) {
		ImageNinePatchButton button = new ImageNinePatchButton(pIcon);
		// pSide -1 puts the action button one width left of centre and 0 puts close at centre; at
		// width 480 with 120-wide buttons, x is 120 and 240.
		button.setPosition(camera.getWidth() / 2 + pSide * button.getWidth(), camera.getHeight() / 2);
		attachChild(button);
		registerTouchArea(button);
		return button;
	}

	public void show(Scene pParent) {
		parent = pParent;
		pParent.setChildScene(this);
	}

	protected abstract void onAction();

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp() && pTouchArea == actionBtn) {
			onAction();
		} else if (pSceneTouchEvent.isActionUp()) {
			parent.clearChildScene();
		}
		return true;
	}
}
