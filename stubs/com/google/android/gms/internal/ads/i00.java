// Compile-level stand-in for a Mobile Ads SDK internal (a state object), under the obfuscated name that O00 uses.
package com.google.android.gms.internal.ads;

public class i00 {
}
