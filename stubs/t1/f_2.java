// Stand-in for the Play services Tasks API (OnFailureListener), under the obfuscated name the game calls.
package t1;

public interface f_2 {
	void e(Exception e);
}
