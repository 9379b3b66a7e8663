// Compile-level stand-in for a Mobile Ads SDK internal (the provider of i00), under the obfuscated name that O00 uses.
package com.google.android.gms.internal.ads;

public interface k00 extends FA0 {
	@Override
	i00 b();
}
