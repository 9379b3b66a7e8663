// Stand-in for the UMP FormError, under the obfuscated name the game calls.
package u1;

public final class e_2 {
	private final int code;
	private final String message;

	e_2(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getErrorCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
