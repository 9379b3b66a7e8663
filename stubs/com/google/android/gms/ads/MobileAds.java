// Stand-in for the Mobile Ads SDK entry point. Initializing completes at once (on the main
// thread); no ad is ever served by the stand-in.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
	private MobileAds() {
	}

	public static void initialize(Context context, final o0.c_2 listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.a(new o0.b_2());
			}
		});
	}
}
