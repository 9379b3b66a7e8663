package d;

import O1.k_2;

import android.content.Context;
import android.content.Intent;

/*
 * Contract describing how to build the intent that launches an activity
 * and how to turn that activity's result into an output value.
 */
public abstract class a_2 {
	
	/**
	 * Builds the intent to launch from the given input.
	 */
	public abstract Intent a(Context context, Object input);
	 
	/**
	 * Turns the launched activity's result code and data into the output value.
	 */
	public abstract Object c(int resultCode, Intent intent);
	
	// Result available without launching the activity, or null when there is none.
	public a_2.a_3 b(Context context, Object input) {
      k_2.e(context, "context");
      return (a_2.a_3)null;
	}
	
	 /**
	  * Holds a result produced without launching the activity.
	  */
	 public static final class a_3 {
	      private final Object a;

	      public a_3(Object value) {
	         this.a = value;
	      }

	      public final Object a() {
	         return this.a;
	      }
	   }
}
