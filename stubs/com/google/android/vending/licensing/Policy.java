/*
 * Stand-in for the licensing library's Policy, which no package registry serves. It holds only
 * the reasons that the app and the stand-in LicenseChecker name.
 */
package com.google.android.vending.licensing;

/**
 * Its codes differ from the library's.
 */
public interface Policy {
	/** The licensing server answered that this user holds no licence. */
	int NOT_LICENSED = 1;
	/** The server could not be reached; the app offers to check again. */
	int RETRY = 2;
}
