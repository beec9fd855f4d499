/*
 * Stand-in for the licensing library's callback interface, which no package registry serves.
 * The app implements it; the stand-in LicenseChecker calls it.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
	void allow(int policyReason);

	void dontAllow(int policyReason);

	void applicationError(int errorCode);
}
