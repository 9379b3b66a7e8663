// Stand-in for the Play services Tasks API (OnCompleteListener), under the obfuscated name the game calls.
package t1;

public interface e_2 {
	void a(i_2 task);
}
