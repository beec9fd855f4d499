/*
 * Stand-in for the licensing library's server-managed policy, which no package registry serves.
 * There is no licensing server here, so it holds no cached answer.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {

	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
