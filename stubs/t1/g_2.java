// Stand-in for the Play services Tasks API (OnSuccessListener), under the obfuscated name the game calls.
package t1;

public interface g_2 {
	void a(Object result);
}
