/*
 * Holds the static texture regions and the font that scenes draw with. Each build method creates
 * regions from PNG names, and some group them into the common or mainMenu batch that the matching
 * load method passes to the engine, so build must run before load. levelArts slots are indexed by
 * a LevelInfo's art number.
 */
package com.selrelin.papadiningcar.texture;

import android.graphics.Paint;

import org.anddev.andengine.engine.MoaibotEngine;
import org.anddev.andengine.opengl.texture.region.MoaibotTextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** The texture regions, each of an image under assets/, and the font. */
public class GameTexturePool {
	public static MoaibotTextureRegion logoChinese, logoEnglish, iconSetting, iconPlay, iconStore, iconUpgrade,
			iconMoaicity, iconAward, btnFb, iconSGame, iconArrow, iconChallenge, iconPocketChange, menuBg, cloud,
			menuCar, papa, iconLock, iconBuy, iconJoin, iconClose;
	public static TiledTextureRegion commonBtn, commonBtnClick;
	/** Ice cream, pizza, hot dog, burger, memory, hamster. */
	public static final MoaibotTextureRegion[] levelArts = new MoaibotTextureRegion[6];
	public static final Paint font = new Paint();
	/**
	 * Batches filled by the build methods and passed whole to engine.load.
	 */
	private static Object[] common, mainMenu;

	private static MoaibotTextureRegion region(String pName) {
		// A name such as icon_lock maps to the file icon_lock.png.
		return new MoaibotTextureRegion(pName + ".png");
	}

	public static void clean(MoaibotEngine pEngine) {
		pEngine.unloadAll();
	}

	public static void buildFont() {
		// Text size 14 applies to every Text built with this Paint.
		font.setTextSize(14);
	}

	public static void buildFoodGameCommonTexture() {
		// Three tiles for each background, the count that ImageNinePatchButton's default
		// constructor stretches them to.
		common = new Object[] { commonBtn = new TiledTextureRegion("btn_normal.png", 3),
				commonBtnClick = new TiledTextureRegion("btn_click.png", 3), iconLock = region("icon_lock"),
				iconBuy = region("icon_buy"), iconJoin = region("icon_join"), iconClose = region("icon_close") };
	}

	public static void buildFoodIceCreamTexture() {
		// Slots 0 to 3 match the art numbers of GameSetting's four areas in order, and 4 and 5
		// match the memory and hamster small games.
		levelArts[0] = region("food_icecream");
	}

	public static void buildFoodPizzaTexture() {
		levelArts[1] = region("food_pizza");
	}

	public static void buildFoodHotDogTexture() {
		levelArts[2] = region("food_hotdog");
	}

	public static void buildFoodBurgerTexture() {
		levelArts[3] = region("food_burger");
	}

	public static void buildSmallGameTexture() {
		levelArts[4] = region("game_memory");
		levelArts[5] = region("game_hamster");
	}

	public static void buildMainMenuTexture() {
		mainMenu = new Object[] { logoChinese = region("logo_zh"), logoEnglish = region("logo_en"),
				iconSetting = region("icon_setting"), iconPlay = region("icon_play"), iconStore = region("icon_store"),
				iconUpgrade = region("icon_upgrade"), iconMoaicity = region("icon_moaicity"),
				iconAward = region("icon_award"), btnFb = region("btn_fb"), iconSGame = region("icon_small_game"),
				iconArrow = region("icon_arrow"), iconChallenge = region("icon_challenge"),
				iconPocketChange = region("icon_pocketchange"), menuBg = region("menu_bg"), cloud = region("cloud"),
				menuCar = region("menu_car"), papa = region("papa") };
	}

	public static void loadMainGameCommonTexture(MoaibotEngine pEngine) {
		pEngine.load(common);
	}

	public static void loadMainMenuTexture(MoaibotEngine pEngine) {
		pEngine.load(mainMenu);
	}

	public static void loadFont(MoaibotEngine pEngine) {
		pEngine.load(font);
	}
}
