// Stand-in for the Play Games SnapshotContents, under the obfuscated name the game calls: the
// bytes of an open snapshot, unusable once the snapshot is closed.
package g1;

import java.io.IOException;

public class b_2 {
	private byte[] data;
	private boolean closed;

	public b_2(byte[] data) {
		this.data = data.clone();
	}

	/** readFully */
	public synchronized byte[] D() throws IOException {
		if (closed) {
			throw new IOException("Snapshot contents are closed");
		}
		return data.clone();
	}

	/** writeBytes */
	public synchronized boolean M(byte[] bytes) {
		if (closed) {
			return false;
		}
		data = bytes.clone();
		return true;
	}

	synchronized byte[] bytes() {
		return data;
	}

	synchronized boolean close() {
		boolean was = closed;
		closed = true;
		return !was;
	}
}
