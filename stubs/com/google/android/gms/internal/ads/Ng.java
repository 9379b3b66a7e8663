// Compile-level stand-in for a Mobile Ads SDK internal (a flag holder; b holds a Long), under the obfuscated name that O00 uses.
package com.google.android.gms.internal.ads;

public final class Ng {
	public static final Ng b = new Ng(Long.valueOf(0L));

	private final Object value;

	private Ng(Object value) {
		this.value = value;
	}

	public Object e() {
		return value;
	}
}
