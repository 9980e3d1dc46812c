/*
 * Answers whether the default locale's language code is zh.
 */
package com.selrelin.papadiningcar.consts;

import java.util.Locale;

public class DiningTextConsts {
	public static boolean isZh() {
		return Locale.getDefault().getLanguage().equals("zh");
	}
}
