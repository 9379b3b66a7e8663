/*
 * Implements the a_2 contract for permission requests: a wraps the String[] in a
 * REQUEST_PERMISSIONS intent, b reports a result without launching when every permission already
 * passes the check, and c turns the returned extras into a Map from permission to Boolean.
 */
package d;

import E1.j_2;
import E1.n_2;

import F1.B_2;
import F1.f_2;
import F1.l_2;

import O1.g_2;
import O1.k_2;

import S1.d_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public  final class b_2 extends d.a_2 {
	
	   public static final b_2.a_2 a = new b_2.a_2((g_2)null);

	   @Override
	   public Intent a(Context context, Object input) {
	      return d(context, (String[]) input);
	   }

	   @Override
	   public d.a_2.a_3 b(Context context, Object input) {
	      return e(context, (String[]) input);
	   }

	   public Intent d( Context context, String[] input) {
	      k_2.e(context, "context");
	      k_2.e(input, "input");
	      Intent requestIntent = a.a(input);
	      return requestIntent;
	   }

	   public d.a_2.a_3 e( Context context, String[] input) {
	      k_2.e(context, "context");
	      k_2.e(input, "input");
	      d.a_2.a_3 result;
	      // Example: input {} gives the B_2.d() map at once; for input {"A","B"} where "B" checks
	      // nonzero the result is null, so the caller must start the request intent.
	      if(input.length == 0) {
	         Map empty = B_2.d();
	         result = new d.a_2.a_3(empty);
	      } else {
	         for(String permission : input) {
	            if(androidx.core.content.a_2.a(context, permission) != 0) {
	               return (d.a_2.a_3)null;
	            }
	         }

	         // Every permission is already granted, so report them all as granted
	         Map granted = new LinkedHashMap(d_2.a(B_2.a(input.length), 16));
	         for(String permission : input) {
	            j_2 pair = n_2.a(permission, Boolean.valueOf(true));
	            granted.put(pair.c(), pair.d());
	         }

	         result = new d.a_2.a_3(granted);
	      }

	      return result;
	   }

	   @Override
	   public Map c(int resultCode, Intent intent) {
	      Map result;
	      // -1 is Activity.RESULT_OK; any other code, a null intent or a missing extra all give
	      // the same B_2.d() map as empty input.
	      if(resultCode != -1) {
	         result = B_2.d();
	      } else if(intent == null) {
	         result = B_2.d();
	      } else {
	    	  String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
	    	 int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
	         if(grantResults != null && permissions != null) {
	            Collection granted = (Collection)(new ArrayList(grantResults.length));
	            // Each grant code maps to true only when it equals PERMISSION_GRANTED, so [0, -1]
	            // becomes [true, false].
	            for(int grantResult : grantResults) {
	               granted.add(grantResult == PackageManager.PERMISSION_GRANTED);
	            }

	            result = B_2.g(l_2.l(f_2.g(permissions), granted));
	         } else {
	            result = B_2.d();
	         }
	      }

	      return result;
	   }

	   /**
	    * Builds the request intent used by d(); the static field a holds the one shared instance.
	    */
	   public static final class a_2 {
		   public final Intent a(String[] input) {
		         k_2.e(input, "input");
		         Intent requestIntent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
		         k_2.d(requestIntent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
		         return requestIntent;
		      }

		private a_2() {
		}

		public a_2(g_2 marker) {
			 this();
		}
	}

}
