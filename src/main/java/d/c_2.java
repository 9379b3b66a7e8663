/*
 * Launches a caller-built Intent unchanged and wraps the returned result code and Intent in a
 * c.a_2 without inspecting either; unlike b_2 it keeps the base b(), which returns null.
 */
package d;

import O1.g_2;
import O1.k_2;

import android.content.Context;
import android.content.Intent;

public  final class c_2 extends d.a_2 {

	   public static final c_2.a_2 a = new c_2.a_2((g_2)null);

	   @Override
	   public Intent a(Context context, Object input) {
	      return d(context, (Intent) input);
	   }

	   public Intent d( Context context, Intent input) {
	      k_2.e(context, "context");
	      k_2.e(input, "input");
	      return input;
	   }

	   @Override
	   public c.a_2 c(int resultCode, Intent intent) {
	      return new c.a_2(resultCode, intent);
	   }

	   public static final class a_2 {
		   private a_2() {
		}

		public a_2( g_2 marker) {
			 this();
		}
		   
	   }	   
}
