// Stand-in for the Play Games GamesClient, under the obfuscated name the game calls. The stand-in
// shows no pop-ups: their placement is only kept.
package Z0;

import android.view.View;

public class e_2 {
	private int popupGravity;
	private View popupView;

	e_2() {
	}

	/** setGravityForPopups */
	public void p(int gravity) {
		popupGravity = gravity;
	}

	/** setViewForPopups */
	public void i(View view) {
		popupView = view;
	}

	/** getActivationHint: the game is never started from a Play Games notification here. */
	public t1.i_2 o() {
		return t1.i_2.forResult(null);
	}
}
