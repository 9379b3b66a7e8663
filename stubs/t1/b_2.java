// Stand-in for the Play services Tasks API (Continuation), under the obfuscated name the game calls.
package t1;

public interface b_2 {
	Object a(i_2 task) throws Exception;
}
