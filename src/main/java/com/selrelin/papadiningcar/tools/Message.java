/*
 * Pairs a message code, what, with a Bundle of named integers.
 */
package com.selrelin.papadiningcar.tools;

public class Message {
	public int what;
	private final Bundle data = new Bundle();

	public Bundle getData() {
		return data;
	}
}
