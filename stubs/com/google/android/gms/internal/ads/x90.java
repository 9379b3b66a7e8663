// Compile-level stand-in for a Mobile Ads SDK internal (the holder of fm0), under the obfuscated name that O00 uses.
package com.google.android.gms.internal.ads;

public final class x90 {
	private static final fm0 INSTANCE = new fm0();

	public static fm0 c() {
		return INSTANCE;
	}
}
