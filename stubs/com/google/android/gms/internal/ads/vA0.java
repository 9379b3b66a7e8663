// Compile-level stand-in for a Mobile Ads SDK internal (a factory), under the obfuscated name that O00 uses.
package com.google.android.gms.internal.ads;

public interface vA0 {
	Object b();
}
