/*
 * Stand-in for the licensing library's checker, which no package registry serves. No licensing
 * server can be reached from here, so every check is refused: the callback always gets dontAllow
 * with Policy.NOT_LICENSED, never allow.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

	/**
	 * Unlike the library, never decodes or checks the public key.
	 */
	public LicenseChecker(Context context, Policy policy, String publicKey) {
	}

	public synchronized void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow(Policy.NOT_LICENSED);
	}

	public synchronized void onDestroy() {
	}
}
