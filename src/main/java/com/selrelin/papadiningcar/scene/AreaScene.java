/*
 * Shows either the area map or one area's level grid on a single reused scene, rebuilding its
 * buttons through add on each switch. The list order of those buttons is the index that
 * onAreaTouched turns into a handler message, or into the buy dialog for a locked area.
 */
package com.selrelin.papadiningcar.scene;

import java.util.ArrayList;
import java.util.List;

import com.selrelin.gdx.SelrelinGdx;
import com.selrelin.papadiningcar.PapaDiningCarGame;
import com.selrelin.papadiningcar.setting.GameSetting;
import com.selrelin.papadiningcar.setting.info.AreaInfo;
import com.selrelin.papadiningcar.sprite.button.ImageNinePatchButton;
import com.selrelin.papadiningcar.texture.GameTexturePool;
import com.selrelin.papadiningcar.tools.Message;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.key.KeyEvent;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;

/** The map, or an area's levels. A level is open when its levelNN_score prop is set. */
public class AreaScene extends Scene implements Scene.IOnAreaTouchListener, Scene.IOnSceneKeyListener {
	private final PapaDiningCarGame.GameHandler handler;
	/**
	 * A button's index here is the area index on the map and the level index in a grid.
	 */
	private final List<ImageNinePatchButton> buttons = new ArrayList<ImageNinePatchButton>();
	private final Text money = new Text(8, 4, GameTexturePool.font, "");
	private final DialogBuyScene dialogBuyScene;
	private boolean map;
	/**
	 * areaId is the area last shown by showLevels, read by isOpen and by touches in a grid;
	 * buyAreaIndex is the area whose buy dialog was last opened.
	 */
	private int areaId, buyAreaIndex;

	public AreaScene(Camera pCamera, PapaDiningCarGame.GameHandler pHandler) {
		handler = pHandler;
		dialogBuyScene = new DialogBuyScene(pCamera, pHandler);
		dialogBuyScene.init();
		setOnAreaTouchListener(this);
		setOnSceneKeyListener(this);
	}

	public boolean isMap() {
		return map;
	}

	public int getAreaId() {
		return areaId;
	}

	private void clear(boolean pMap) {
		map = pMap;
		// Detaching all children also removes money, which is attached again below;
		// clearChildScene closes an open buy dialog, so showMap must call this before opening a
		// new one.
		getChildren().clear();
		for (ImageNinePatchButton button : buttons) {
			unregisterTouchArea(button);
		}
		buttons.clear();
		attachChild(money);
		refreshMoney();
		clearChildScene();
	}

	private void add(MoaibotTextureRegion pIcon, String pLabel) {
		ImageNinePatchButton button = new ImageNinePatchButton(pIcon);
		// Five columns 80 apart and rows 60 apart from (16, 28); the seventh button, added at size
		// 6, lands in column 1, row 1, at (96, 88).
		button.setPosition(16 + buttons.size() % 5 * 80, 28 + buttons.size() / 5 * 60);
		if (pLabel != null) button.attachChild(new Text(4, 0, GameTexturePool.font, pLabel));
		attachChild(button);
		registerTouchArea(button);
		buttons.add(button);
	}

	/** With the buy dialog for an area, unless pBuyAreaIndex is -1. */
	public void showMap(int pBuyAreaIndex, boolean pShowPass) {
		clear(true);
		for (AreaInfo area : GameSetting.AREAINFOS) {
			add(area.getLevelInfos()[0].getArt(), null);
		}
		if (pShowPass) attachChild(new Text(8, 150, GameTexturePool.font, "Level cleared!"));
		if (pBuyAreaIndex >= 0) {
			buyAreaIndex = pBuyAreaIndex;
			dialogBuyScene.show(this, GameSetting.AREAINFOS[pBuyAreaIndex]);
		}
	}

	public void showLevels(int pAreaId) {
		// Set before the loop, because isOpen reads areaId.
		areaId = pAreaId;
		clear(false);
		AreaInfo area = GameSetting.AREAINFOS[pAreaId];
		for (int i = 0; i < area.getLevelInfos().length; i++) {
			// Labels are level numbers: area 1 starts at 11, so its buttons read 11 to 30.
			add(isOpen(i) ? area.getLevelInfos()[i].getArt() : GameTexturePool.iconLock,
					String.format("%02d", area.getFirstLevel() + i));
		}
	}

	/** The levels of the area whose buy dialog was shown. */
	public void toBuyAreaLevel() {
		showLevels(buyAreaIndex);
	}

	public void refreshMoney() {
		money.setText("Points: " + SelrelinGdx.moaiCitySdk.getPoint());
	}

	private boolean isOpen(int pLevelId) {
		// Area 3, index 0 gives level 51 and the key level51_score; any non-empty value counts as
		// open.
		int level = GameSetting.AREAINFOS[areaId].getFirstLevel() + pLevelId;
		String score = SelrelinGdx.moaiCitySdk.getGamePropValue(String.format("level%02d_score", level));
		return score != null && score.length() > 0;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pEvent, ITouchArea pArea, float pX, float pY) {
		int index = buttons.indexOf(pArea);
		String item = GameSetting.AREAINFOS[map ? index : areaId].getItem();
		Message msg = new Message();
		msg.what = map ? 100 : 102;
		msg.getData().put("areaId", map ? index : areaId);
		msg.getData().put("levelId", index);
		if (!pEvent.isActionUp()) {
			return true;
		} else if (!map && isOpen(index) || map && (item == null || SelrelinGdx.moaiCitySdk.hasUserItem(item))) {
			handler.sendMessage(msg);
		} else if (map) {
			// A locked level in a grid does nothing, while a locked area redraws the map with its
			// buy dialog.
			showMap(index, false);
		}
		return true;
	}

	@Override
	public boolean onSceneKeyEvent(Scene pScene, KeyEvent pEvent) {
		if (pEvent.isActionDown() && pEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) handler.sendEmptyMessage(map ? 20 : 101);
		return true;
	}
}
