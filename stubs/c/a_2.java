// Stand-in for AndroidX ActivityResult, under the obfuscated name that d/ calls; handed on to the
// real androidx.activity.result.ActivityResult.
package c;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class a_2 {
	private final ActivityResult result;

	public a_2(int resultCode, Intent data) {
		result = new ActivityResult(resultCode, data);
	}

	public ActivityResult getResult() {
		return result;
	}
}
