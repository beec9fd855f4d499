/*
 * Stand-in for the licensing library's obfuscator, which no package registry serves. The
 * stand-in checker keeps no licence data, so nothing is obfuscated; it only holds what it is given.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {
	final byte[] salt;
	final String packageName;
	final String deviceId;

	public AESObfuscator(byte[] salt, String packageName, String deviceId) {
		this.salt = salt;
		this.packageName = packageName;
		this.deviceId = deviceId;
	}
}
