package com.pocketchange.android;

import android.content.*;
import android.util.Log;

/** Stand-in for PocketChange, a rewards service: a reward is pending only when a test queues it. */
public class PocketChange {
	public static String appId;
	private static Intent pendingReward;

	public static void initialize(Context pContext, String pAppId, boolean pTestMode) {
		appId = pAppId;
	}

	public static void openShop() {
		Log.d("PocketChange", "shop opened");
	}

	public static Intent getPendingNotificationIntent() {
		Intent reward = pendingReward;
		pendingReward = null;
		return reward;
	}

	public static void queueReward(Intent pReward) {
		pendingReward = pReward;
	}
}
