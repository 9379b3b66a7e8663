// Stand-in for the Play services ApiException, under the obfuscated name the game calls:
// a failure that carries a Status.
package M0;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
	private final Status status;

	public b_2(Status status) {
		super(status.getStatusCode() + ": " + status.B0());
		this.status = status;
	}

	/** getStatusCode */
	public int b() {
		return status.getStatusCode();
	}
}
