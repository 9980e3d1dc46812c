/*
 * Main game activity. It builds the PapaDiningCarGame around a PocketChange listener and hands it
 * to the framework. It forwards unlock events to the game. On the Google channel it initializes
 * PocketChange at start, choosing the standard or HD app id by package suffix. The inner listener
 * lets game code open the PocketChange shop or launch a pending reward intent without handling
 * Android types itself.
 */
package com.selrelin.papadiningcar;

import android.content.Intent;
import android.os.Bundle;

import com.selrelin.gdx.SelrelinGdx;
import com.selrelin.gdx.backends.android.SelrelinAndroidApplication;
import com.selrelin.gdx.utils.SystemIntf;
import com.selrelin.papadiningcar.intf.PocketChangeIntf;
import com.pocketchange.android.PocketChange;

public class PapaDiningCarAndroidActivity extends SelrelinAndroidApplication {
	protected final static String POCKET_CHANGE_ID = "YOUR_POCKETCHANGE_APP_ID";
	protected final static String POCKET_CHANGE_ID_HD = "YOUR_POCKETCHANGE_APP_ID_HD";
	private PapaDiningCarGame papaDiningCar;
	public PocketChangeIntf pocketChangeIntf;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The listener is created before the game because the game keeps it in a final field and
		// uses it when handling scene messages.
		pocketChangeIntf = new PocketChangeListener();

		papaDiningCar = new PapaDiningCarGame(pocketChangeIntf);
		initialize(papaDiningCar);
	}

	@Override
	protected void onUnlock() {
		super.onUnlock();
		// The framework's unlock handling runs first, then the game applies its own purchases and
		// scene refresh.
		papaDiningCar.onUnlock();
	}

	public class PocketChangeListener implements PocketChangeIntf {

		@Override
		public void onPocketChange() {
			PocketChange.openShop();
		}

		@Override
		public void startActivity() {
			Intent rewardIntent = PocketChange.getPendingNotificationIntent();
			// A null intent launches nothing.
			if (rewardIntent != null) {
				PapaDiningCarAndroidActivity.this.startActivity(rewardIntent);
			}
		}

	}

	@Override
	protected void onStart() {
		super.onStart();

		if (SelrelinGdx.system.getChannel() == SystemIntf.CHANNEL.Google) {
			String packageName = SelrelinGdx.system.getPackageName();
			String pocketChangeId = POCKET_CHANGE_ID;
			if (packageName.endsWith(".hd")) {
				pocketChangeId = POCKET_CHANGE_ID_HD;
			}
			PocketChange.initialize(this, pocketChangeId, SelrelinGdx.system.isDebuggable());
		}
	}
}
