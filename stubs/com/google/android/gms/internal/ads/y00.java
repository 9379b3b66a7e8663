// Compile-level stand-in for a Mobile Ads SDK internal (the object O00 builds), under the obfuscated name that O00 uses.
package com.google.android.gms.internal.ads;

public class y00 {
	public y00(i00 state, Long flag, com.google.android.gms.common.util.d_2 clock, fm0 ids, HO config) {
	}
}
