// Stand-in for the Play services Drive API constants, under the obfuscated name the game calls:
// f is the app-folder scope that saved games ask for.
package W0;

import com.google.android.gms.common.api.Scope;

public final class b_2 {
	public static final Scope f = new Scope("https://www.googleapis.com/auth/drive.appdata");
}
