package com.selrelin.moaicitysdk;

import android.content.*;
import android.database.Cursor;
import android.net.Uri;

/** Stand-in for the MoaiCity SDK's data provider: a plain ContentProvider with no data here. */
public class MoaiCityDataProvider extends ContentProvider {
	public boolean onCreate() {
		return true;
	}

	public Cursor query(Uri pUri, String[] pColumns, String pWhere, String[] pArgs, String pOrder) {
		return null;
	}

	public String getType(Uri pUri) {
		return null;
	}

	public Uri insert(Uri pUri, ContentValues pValues) {
		return null;
	}

	public int delete(Uri pUri, String pWhere, String[] pArgs) {
		return 0;
	}

	public int update(Uri pUri, ContentValues pValues, String pWhere, String[] pArgs) {
		return 0;
	}
}
