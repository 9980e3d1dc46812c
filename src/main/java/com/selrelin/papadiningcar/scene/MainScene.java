/*
 * Builds the main menu scene: an animated background, the Papa sprite, a logo picked by language,
 * a bottom row of buttons, a right-hand column of buttons and the menu car. Area touches go to the
 * inner TouchListener, which on release either posts a numeric message to the game handler or
 * opens the buy dialog as a child scene. Keyboard focus moves over a 4 by 3 grid, and
 * onKeyboardPress maps the same buttons to the same message codes. init() is called separately
 * after construction; it hides the upgrade button when billing is already unlocked, and onUnlock
 * hides it later on.
 */
package com.selrelin.papadiningcar.scene;

import com.badlogic.gdx.Gdx;
import com.selrelin.gdx.MoaiCitySDKIntf;
import com.selrelin.gdx.SelrelinGdx;
import com.selrelin.gdx.utils.SystemIntf;
import com.selrelin.papadiningcar.PapaDiningCarGame;
import com.selrelin.papadiningcar.consts.DiningTextConsts;
import com.selrelin.papadiningcar.entity.MenuBgEntity;
import com.selrelin.papadiningcar.entity.MenuCar;
import com.selrelin.papadiningcar.entity.Papa;
import com.selrelin.papadiningcar.sprite.button.ImageNinePatchButton;
import com.selrelin.papadiningcar.texture.GameTexturePool;
import com.selrelin.papadiningcar.tools.DeviceUtils;
import com.selrelin.papadiningcar.tools.PreferencesTool;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.MoaibotScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.MoaibotSprite;
import org.anddev.andengine.input.key.FocusableIntf;
import org.anddev.andengine.input.key.KeyEvent;
import org.anddev.andengine.input.key.KeyboardController;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MainScene extends MoaibotScene implements Scene.IOnSceneTouchListener,
		Scene.IOnSceneKeyListener, KeyboardController.IOnKeyboardPressListener {
	private static final float CAR_MOVE_TIME = 1f;
	
	/**
	 * Receives the numeric message codes for button actions; touch and keyboard use the same codes
	 * (6 play, 24 setting, 10 moaicity, 22 small game, 9 challenge).
	 */
	private final PapaDiningCarGame.GameHandler handler;
	
	private final MenuBgEntity menuBg;

	private final Papa papa;

	private final MenuCar menuCar;
	
	private final ImageNinePatchButton settingBtn;
	private final ImageNinePatchButton playBtn;
	private final ImageNinePatchButton storeBtn;
	private final ImageNinePatchButton upgradeBtn;
	private final ImageNinePatchButton moaicityBtn;
	private final ImageNinePatchButton awardBtn;
	private final ImageNinePatchButton facebookBtn;
	private final ImageNinePatchButton smallGameBtn;
	private final ImageNinePatchButton functionBtn;
	private final ImageNinePatchButton challengeBtn;
	private final ImageNinePatchButton pocketBtn;
	private final Camera camera;	
	/**
	 * Opened as a child scene by the upgrade button; isBuySceneShow compares the current child
	 * scene against this instance.
	 */
	private final DialogBuyScene areaDialogBuyScene;
	private final MainJoinDialogScene mainDialogScene;

	public MainScene(Camera _camera, PapaDiningCarGame.GameHandler _handler) {
		camera = _camera;
		handler = _handler;
		
		setBackground(new ColorBackground(1, 1, 1));
		setBackgroundEnabled(true);
		
		menuBg = new MenuBgEntity(camera);
		attachChild(menuBg);
		menuBg.startAnim();

		// init papa
		papa = new Papa();
		// y puts the sprite's bottom edge 10 dip past the camera's bottom edge, so the lowest part
		// is cut off.
		float x = DeviceUtils.dip2Px(266);
		float y = (camera.getHeight() - papa.getHeight()+ DeviceUtils.dip2Px(10));
		papa.setPosition(x, y);
		attachChild(papa);

		float textureX = DeviceUtils.dip2Px(167);
		float textureY = DeviceUtils.dip2Px(93);
		MoaibotSprite gameName;
		if(DiningTextConsts.isZh()){
			gameName = new MoaibotSprite(GameTexturePool.logoChinese.clone());
		} else {
			gameName = new MoaibotSprite(GameTexturePool.logoEnglish.clone());
		}
		gameName.setCenterPosition(textureX, textureY);
		attachChild(gameName);

		int normalCount = 3, selectCount = 3;
		MoaibotTextureRegion icon = GameTexturePool.iconSetting.clone();
		// These two background regions are cloned once and shared by every button; only the icon
		// and the frame counts change from button to button.
		TiledTextureRegion selectBg = GameTexturePool.commonBtnClick.clone();
		TiledTextureRegion normalBg = GameTexturePool.commonBtn.clone();

		settingBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);

		x = DeviceUtils.dip2Px(26);
		// The bottom row sits 8 dip above the screen's bottom edge, and this y is reused for the
		// play, store and upgrade buttons.
		y = camera.getHeight() - DeviceUtils.dip2Px(8) - settingBtn.getHeight();
		settingBtn.setPosition(x, y);
		attachChild(settingBtn);

		registerTouchArea(settingBtn);

		normalCount = 5;
		selectCount = 3;
		icon = GameTexturePool.iconPlay.clone();
		playBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);

		// Each button in the row starts 4 dip to the right of the previous one.
		x = settingBtn.getRight() + DeviceUtils.dip2Px(4);
		playBtn.setPosition(x, y);
		attachChild(playBtn);

		registerTouchArea(playBtn);

		normalCount = 3;
		selectCount = 3;
		icon = GameTexturePool.iconStore.clone();
		storeBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);

		x = playBtn.getRight() + DeviceUtils.dip2Px(4);
		storeBtn.setPosition(x, y);
		attachChild(storeBtn);

		registerTouchArea(storeBtn);
		// Hidden but still registered; TouchListener checks isVisible, so touches on it fall
		// through.
		storeBtn.setVisible(false);

		icon = GameTexturePool.iconUpgrade.clone();
		upgradeBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);

		// Uses the same x as the store button, so the upgrade button fills the slot left by the
		// hidden store button.
		x = playBtn.getRight() + DeviceUtils.dip2Px(4);
		upgradeBtn.setPosition(x, y);
		upgradeBtn.setImageScale(0.66f);
		attachChild(upgradeBtn);

		registerTouchArea(upgradeBtn);

		menuCar = new MenuCar();
		attachChild(menuCar);

		x = DeviceUtils.dip2Px(58.6f);
		y = camera.getHeight() - DeviceUtils.dip2Px(122f);
		menuCar.setPosition(x, y);
		
		

		// Right-hand column: every column button shares this x, 80 dip in from the right edge.
		x = camera.getWidth() - DeviceUtils.dip2Px(80f);
		y = DeviceUtils.dip2Px(85);
		icon = GameTexturePool.iconMoaicity.clone();
		moaicityBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);

		// Overwrites the y set above, so moaicity lines up with the bottom row and the column
		// grows from there.
		y = upgradeBtn.getY();
		moaicityBtn.setPosition(x, y);
		attachChild(moaicityBtn);

		registerTouchArea(moaicityBtn);

		// Gap between stacked buttons in the right-hand column.
		float interval = DeviceUtils.dip2Px(8f);

		icon = GameTexturePool.iconAward.clone();
		awardBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);

		y = moaicityBtn.getY() + awardBtn.getHeight() + interval;
		awardBtn.setPosition(x, y);
		attachChild(awardBtn);

		registerTouchArea(awardBtn);
		awardBtn.setVisible(false);

		icon = GameTexturePool.btnFb.clone();
		facebookBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);

		// Facebook and the small-game button get the same y one slot above moaicity; with facebook
		// hidden, only the small-game button shows there.
		y = moaicityBtn.getY() - facebookBtn.getHeight()  - interval;
		facebookBtn.setPosition(x, y);

		attachChild(facebookBtn);
		registerTouchArea(facebookBtn);
		facebookBtn.setVisible(false);

		icon = GameTexturePool.iconSGame.clone();
		smallGameBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);
		y = moaicityBtn.getY() - smallGameBtn.getHeight() - interval;
		smallGameBtn.setPosition(x, y);
		attachChild(smallGameBtn);
		registerTouchArea(smallGameBtn);

		icon = GameTexturePool.iconArrow.clone();
		functionBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);
		// Same position as moaicity, and hidden.
		y = upgradeBtn.getY();
		functionBtn.setPosition(x, y);
		attachChild(functionBtn);
		registerTouchArea(functionBtn);
		functionBtn.setVisible(false);
		
		icon = GameTexturePool.iconChallenge.clone();
		challengeBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);
		challengeBtn.startFlicker();
		// Challenge stacks one slot above the small-game button, and the pocket button one slot
		// above challenge.
		y = smallGameBtn.getY()- challengeBtn.getHeight() - interval;
		challengeBtn.setPosition(x, y);

		attachChild(challengeBtn);
		registerTouchArea(challengeBtn);

		icon = GameTexturePool.iconPocketChange.clone();
		pocketBtn = new ImageNinePatchButton(icon, normalBg, selectBg,normalCount, selectCount);
		y = challengeBtn.getY() - pocketBtn.getHeight() - interval;
		pocketBtn.setPosition(x, y);
		pocketBtn.setImageScale(0.66f);
		attachChild(pocketBtn);
		registerTouchArea(pocketBtn);
		// The pocket button shows only on the Google channel, but its touch area is registered
		// either way.
		if(SelrelinGdx.system.getChannel() == SystemIntf.CHANNEL.Google){
			pocketBtn.setVisible(true);
		} else {
			pocketBtn.setVisible(false);
		}

		// Papa's touch area has no visibility check in TouchListener, so every release on it
		// counts.
		registerTouchArea(papa);
		
		// Area touches go to the inner listener; scene-wide key and touch events come back to this
		// class.
		setOnAreaTouchListener(new TouchListener());
		setOnSceneKeyListener(this);
		setOnSceneTouchListener(this);
		
		areaDialogBuyScene = new DialogBuyScene(camera, _handler);
		areaDialogBuyScene.init();

		mainDialogScene = new MainJoinDialogScene(camera, _handler);
		
		// The grid is 4 columns by 3 rows; row 2 mirrors the bottom row, and column 3 holds the
		// right-hand column with challenge at row 0.
		initKeyboardController(4, 3);
		
		registerKeyboardFocus(settingBtn, 0, 2);
		registerKeyboardFocus(playBtn, 1, 2);
		registerKeyboardFocus(upgradeBtn, 2, 2);
		registerKeyboardFocus(moaicityBtn, 3, 2);
		registerKeyboardFocus(smallGameBtn, 3, 1);
		registerKeyboardFocus(challengeBtn, 3, 0);
		// Play starts with keyboard focus.
		focusKeyboardObject(playBtn);
		setOnKeyboardPressListener(this);
	}
	
	public void init() {
		boolean isMusicEnable = PreferencesTool.getBooleanByDefault("music_enable");
		SelrelinGdx.log.d(this, "init mainScene:%1$s",isMusicEnable);
		isMusicEnable = PreferencesTool.getBooleanByDefault("sound_enable");
		
		// Covers an unlock that happened before this scene opened; onUnlock handles one that
		// happens while it is open.
		if(SelrelinGdx.billing.isUnlock()){
			upgradeBtn.setVisible(false);
		}
		startAnim();
	}

	public void onUnlock() {
		if(SelrelinGdx.system.isTV()){
			
		}
		upgradeBtn.setVisible(false);
		SelrelinGdx.log.d(this, "mainscene upgrade btn hidden");
	}
	private void startAnim() {
		menuCar.startAnim();
	}

	/**
	 * Each branch matches the touched area by identity, and by visibility where checked. It
	 * returns true so both down and up events are consumed, but the action runs only on release.
	 * An area that is hidden or matches no branch returns false.
	 */
	private class TouchListener implements Scene.IOnAreaTouchListener {
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			// Play Button
			if (pTouchArea == playBtn && playBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					SelrelinGdx.log.d("log", "playbtn up");
					handler.sendEmptyMessage(6);
				} else if (pSceneTouchEvent.isActionDown()) {
					SelrelinGdx.log.d("log", "playbtn down");
				}
				return true;
			} else if (pTouchArea == awardBtn && awardBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					handler.sendEmptyMessage(8);
				}
				return true;
			} else if (pTouchArea == moaicityBtn && moaicityBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					handler.sendEmptyMessage(10);
				}
				return true;
			}  else if (pTouchArea == storeBtn && storeBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					handler.sendEmptyMessage(7);
				}
				return true;
			}  else if (pTouchArea == smallGameBtn && smallGameBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					handler.sendEmptyMessage(22);
				}
				return true;
			} else if (pTouchArea == facebookBtn && facebookBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					handler.sendEmptyMessage(12);
				}
				return true;
			}else if (pTouchArea == settingBtn && settingBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					handler.sendEmptyMessage(24);
				}
				return true;
			}else if (pTouchArea == upgradeBtn && upgradeBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					// Opens the buy dialog as a child scene of this menu.
					areaDialogBuyScene.show(MainScene.this, null);
				}
				return true;
			}else if (pTouchArea == functionBtn && functionBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					SelrelinGdx.log.d(this, "function click");
					
				}
				return true;
			} else if (pTouchArea == challengeBtn && challengeBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					handler.sendEmptyMessage(9);
				}
				return true;
			} else if (pTouchArea == papa) {
				if (pSceneTouchEvent.isActionUp()) {
					// While the achievement is not yet reached, each release sets its count to one
					// above the stored count, e.g. 2 earlier pokes becomes 3.
					String code = "dont_pokeme";
					MoaiCitySDKIntf sdk = SelrelinGdx.moaiCitySdk;
					if(!sdk.isReach(code)){
						long count = sdk.getAchievementReachCount(code) + 1;
						sdk.setUserAchievement(code, count);
					}
				}
				return true;
			} else if(pTouchArea == pocketBtn && pocketBtn.isVisible()) {
				if (pSceneTouchEvent.isActionUp()) {
					handler.sendEmptyMessage(25);
				}
				return true;
			}
			return false;
		}
	}

	/**
	 * True only when the current child scene is the buy dialog; false with no child scene or with
	 * another child scene such as the join dialog.
	 */
	public boolean isBuySceneShow(){
		if(hasChildScene() ){
			if(getChildScene() == areaDialogBuyScene){
				return true;
			}
		}
		return false;
	}
	
	public void play() {
	}

	public void recycle() {
	}

	public void showJoinPromptScene() {
		// Shows the join dialog with this scene as its parent.
		mainDialogScene.show(this);
	}
	
	@Override
	public boolean onSceneKeyEvent(Scene pScene, KeyEvent pSceneKeyEvent) {
		SelrelinGdx.log.d(this, "onSceneKeyEvent main");
		final int keyCode = pSceneKeyEvent.getKeyCode();
		if (pSceneKeyEvent.isActionDown()) {
			// Back, F1 and Delete leave the game; other pressed keys are not handled
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_F1:
			case KeyEvent.KEYCODE_DEL:
				Gdx.app.exit();
				return true;
			default:
				return false;
			}
		}
		// Every key event that is not a press, such as a key release, is reported as handled.
		return true;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			TouchEvent pSceneTouchEvent) {
		
		// Any scene-level touch resets the click state of these seven buttons. Returning false
		// leaves the event unhandled.
		playBtn.unclick();
		smallGameBtn.unclick();
		awardBtn.unclick();
		moaicityBtn.unclick();
		storeBtn.unclick();
		settingBtn.unclick();
		facebookBtn.unclick();
		
		return false;
	}

	@Override
	public boolean onKeyboardPress(FocusableIntf pAreaObject) {
		SelrelinGdx.log.d(this, "onKeyboardPress main");
		if (settingBtn == pAreaObject) {
			SelrelinGdx.log.d(this, "press settingBtn");
			handler.sendEmptyMessage(24);
		} else if (playBtn == pAreaObject) {
			SelrelinGdx.log.d(this, "press playBtn");
			handler.sendEmptyMessage(6);
		} else if (upgradeBtn == pAreaObject) {
			SelrelinGdx.log.d(this, "press upgradeBtn");
			areaDialogBuyScene.show(this, null);
		} else if (moaicityBtn == pAreaObject) {
			handler.sendEmptyMessage(10);
			SelrelinGdx.log.d(this, "press moaicityBtn");
		} else if (smallGameBtn == pAreaObject) {
			SelrelinGdx.log.d(this, "press smallGameBtn");
			handler.sendEmptyMessage(22);
		} else if (challengeBtn == pAreaObject) {
			SelrelinGdx.log.d(this, "press challengeBtn");
			handler.sendEmptyMessage(9);
		} else {
			return false;
		}
		return true;
	}

}
