package com.selrelin.gdx;

import android.app.Activity;
import android.util.Log;

import com.selrelin.gdx.utils.SystemIntf;

/** libGDX framework stand-in: the services that the backends set. */
public class SelrelinGdx {
	public static SystemIntf system;
	public static Logger log;
	public static MoaiCitySDKIntf moaiCitySdk;
	public static Billing billing;

	public static void init(Activity pActivity, Runnable pOnUnlock) {
		system = new SystemIntf(pActivity);
		log = new Logger();
		moaiCitySdk = new MoaiCitySDKIntf(pActivity);
		billing = new Billing(pOnUnlock);
	}

	/** The log, tagged by a string or the logging object's class. */
	public static class Logger {
		public void d(Object pTag, String pFormat, Object... pArgs) {
			Log.d(tag(pTag), String.format(pFormat, pArgs));
		}

		public void e(Object pTag, String pFormat, Object... pArgs) {
			Log.e(tag(pTag), String.format(pFormat, pArgs));
		}

		private static String tag(Object pTag) {
			return pTag instanceof String ? (String) pTag : pTag.getClass().getSimpleName();
		}
	}

	/** Stand-in for billing: a purchase answers unpaid; only a test's own reportUnlock() unlocks. */
	public static class Billing {
		private final Runnable onUnlock;
		private boolean unlock;

		public Billing(Runnable pOnUnlock) {
			onUnlock = pOnUnlock;
		}

		public boolean isUnlock() {
			return unlock;
		}

		public void purchase() {
			Log.d("Billing", "unpaid");
		}

		public void reportUnlock() {
			unlock = true;
			onUnlock.run();
		}
	}
}
