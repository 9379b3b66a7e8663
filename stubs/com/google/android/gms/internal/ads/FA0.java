// Compile-level stand-in for a Mobile Ads SDK internal (a provider), under the obfuscated name that O00 uses.
package com.google.android.gms.internal.ads;

public interface FA0 {
	Object b();
}
