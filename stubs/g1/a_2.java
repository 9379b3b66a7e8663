// Stand-in for the Play Games Snapshot, under the obfuscated name the game calls: an open copy of
// one stored version (its metadata) with contents that can be read and written until it is closed.
package g1;

public class a_2 {
	private final e_2 metadata;
	private final b_2 contents;

	public a_2(e_2 metadata, byte[] data) {
		this.metadata = metadata;
		this.contents = new b_2(data);
	}

	/** getSnapshotContents */
	public b_2 u0() {
		return contents;
	}

	/** getMetadata */
	public e_2 H() {
		return metadata;
	}

	/** The current bytes of the contents. */
	public byte[] bytes() {
		return contents.bytes();
	}

	/** Closes the contents; false if they were closed already. */
	public boolean close() {
		return contents.close();
	}

	@Override
	public String toString() {
		return "Snapshot{" + metadata + "}";
	}
}
