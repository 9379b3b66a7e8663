// Compile-level stand-in for a Play services internal (a clock), under the obfuscated name that
// com.google.android.gms.internal.ads.O00 uses.
package com.google.android.gms.common.util;

public interface d_2 {
}
