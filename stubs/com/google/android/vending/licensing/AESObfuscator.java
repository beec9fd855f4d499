/*
 * Stand-in for the licensing library's obfuscator, which no package registry serves. The
 * stand-in checker keeps no licence data, so there is nothing to obfuscate.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {

	/**
	 * Derives no key from its arguments.
	 */
	public AESObfuscator(byte[] salt, String packageName, String deviceId) {
	}
}
