// Stand-in for the Play services Auth entry point, under the obfuscated name the game calls:
// d is the sign-in API that reads the result of the sign-in screen.
package G0;

public final class a_2 {
	public static final I0.a_2 d = new I0.a_2();
}
