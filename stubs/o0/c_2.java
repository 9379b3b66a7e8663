// Stand-in for the Mobile Ads OnInitializationCompleteListener, under the obfuscated name the game calls.
package o0;

public interface c_2 {
	void a(b_2 status);
}
