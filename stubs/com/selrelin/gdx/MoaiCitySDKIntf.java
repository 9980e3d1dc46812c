package com.selrelin.gdx;

import android.content.*;
import android.util.Log;

/** Stand-in for the MoaiCity SDK: its data is kept on this machine, its screens only logged. */
public class MoaiCitySDKIntf {
	private final SharedPreferences data;

	public MoaiCitySDKIntf(Context pContext) {
		data = pContext.getSharedPreferences("moaicity", 0);
	}

	public boolean isLogin() {
		return data.getBoolean("login", false);
	}

	public void startMoaiCity(int pPage) {
		data.edit().putBoolean("login", true).apply();
		Log.d("MoaiCity", "opened MoaiCity");
	}

	public void showStore(String[] pPages) {
		Log.d("MoaiCity", "opened store");
	}

	public void showAchievement() {
		Log.d("MoaiCity", "opened achievements");
	}

	public void showMoreGames() {
		Log.d("MoaiCity", "opened more games");
	}

	public void showFacebook() {
		Log.d("MoaiCity", "opened Facebook");
	}

	public long getPoint() {
		return data.getLong("points", 0);
	}

	public void addPoint(String pName) {
		data.edit().putLong("points", getPoint() + 1).apply();
	}

	public void buy(String pItem) {
		data.edit().putBoolean("item." + pItem, true).apply();
	}

	public boolean hasUserItem(String pItem) {
		return data.getBoolean("item." + pItem, false);
	}

	public String getGamePropValue(String pName) {
		return data.getString("prop." + pName, null);
	}

	public void setGameProp(String pName, String pValue) {
		data.edit().putString("prop." + pName, pValue).apply();
	}

	public long getAchievementReachCount(String pCode) {
		return data.getLong("achievement." + pCode, 0);
	}

	public void setUserAchievement(String pCode, long pCount) {
		data.edit().putLong("achievement." + pCode, pCount).apply();
	}

	/** At the manifest's "moaicity.goal.<code>". */
	public boolean isReach(String pCode) {
		return getAchievementReachCount(pCode) >= SelrelinGdx.system.getMetaData().getInt("moaicity.goal." + pCode, 1 << 30);
	}
}
