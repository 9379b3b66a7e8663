package app.core;

import Z0.p_2;

import java.util.HashMap;
import java.util.Map;

/** Opens, resolves and closes saved games on a snapshots client for {@link GameActivity}. Each
 * close is remembered under the snapshot's name until it has finished, so that an open of the
 * same name can wait for it first. Only closes that were asked for here are waited on. */
final class SnapshotHelper {
	private static final SnapshotHelper INSTANCE = new SnapshotHelper();

	/** The close in progress for each snapshot name. */
	private final Map<String, t1.i_2> closing = new HashMap<String, t1.i_2>();

	private SnapshotHelper() {
	}

	static SnapshotHelper getInstance() {
		return INSTANCE;
	}

	/** Completes once the close in progress for this name, if any, has finished. */
	t1.i_2 waitForClose(String name) {
		t1.i_2 close;
		synchronized (closing) {
			close = closing.get(name);
		}
		if (close == null) {
			return t1.i_2.forResult(null);
		}
		final t1.i_2 done = new t1.i_2();
		close.d(new t1.e_2() {
			@Override
			public void a(t1.i_2 task) {
				done.setResult(null);
			}
		});
		return done;
	}

	t1.i_2 openByName(p_2 store, String name, boolean createIfMissing) {
		return store.open(name, createIfMissing);
	}

	t1.i_2 openByMetadata(p_2 store, g1.e_2 metadata) {
		return store.open(metadata);
	}

	t1.i_2 resolveConflict(p_2 store, String conflictId, g1.a_2 snapshot) {
		return store.resolveConflict(conflictId, snapshot);
	}

	t1.i_2 commitAndClose(p_2 store, g1.a_2 snapshot, g1.g_2 change) {
		return closing(snapshot.H().t0(), store.commitAndClose(snapshot, change));
	}

	/** A null snapshot (nothing was opened) has nothing to close. */
	t1.i_2 discardAndClose(p_2 store, g1.a_2 snapshot) {
		if (snapshot == null) {
			return t1.i_2.forResult(null);
		}
		return closing(snapshot.H().t0(), store.discardAndClose(snapshot));
	}

	/** Remembers the close under the name until it has finished. */
	private t1.i_2 closing(final String name, final t1.i_2 close) {
		synchronized (closing) {
			closing.put(name, close);
		}
		return close.d(new t1.e_2() {
			@Override
			public void a(t1.i_2 task) {
				synchronized (closing) {
					if (closing.get(name) == close) {
						closing.remove(name);
					}
				}
			}
		});
	}
}
