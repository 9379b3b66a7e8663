// Stand-in for the Play Games SnapshotsClient, under the obfuscated name the game calls. Saved
// games of the local account are kept in SharedPreferences: per name the stored version (revision,
// description, bytes, time) and, after a conflict, the conflicting version. A commit of a snapshot
// opened before another commit of the same name becomes the conflict; the next open reports it
// until resolveConflict stores the chosen side.
package Z0;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.common.api.Status;

import g1.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class p_2 {
	private static final Object LOCK = new Object();
	private final Context context;
	private final String key;

	p_2(Context context, String key) {
		this.context = context.getApplicationContext();
		this.key = key;
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("gms_stub_snapshots_" + key, Context.MODE_PRIVATE);
	}

	/** getSelectSnapshotIntent: opens the stand-in saved-games screen. */
	public t1.i_2 f(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
		return t1.i_2.forResult(new Intent(context, SavedGamesActivity.class)
				.putExtra(SavedGamesActivity.EXTRA_KEY, key)
				.putExtra(SavedGamesActivity.EXTRA_TITLE, title)
				.putExtra(SavedGamesActivity.EXTRA_ALLOW_ADD, allowAddButton)
				.putExtra(SavedGamesActivity.EXTRA_MAX, maxSnapshots));
	}

	/** Opens the snapshot called name, creating an empty one if it is missing and create is set. */
	public t1.i_2 open(String name, boolean create) {
		synchronized (LOCK) {
			SharedPreferences p = prefs();
			if (!p.contains("rev:" + name)) {
				if (!create) {
					return t1.i_2.forException(new M0.b_2(new Status(4000, "Snapshot not found: " + name)));
				}
				p.edit().putLong("rev:" + name, nextRevision(p)).putString("desc:" + name, "")
						.putString("data:" + name, "").putLong("time:" + name, System.currentTimeMillis())
						.commit();
			}
			String conflictId = p.getString("cid:" + name, null);
			if (conflictId == null) {
				return t1.i_2.forResult(new a_2(side(p, name, "", null), null));
			}
			return t1.i_2.forResult(new a_2(null, new b_2(conflictId,
					side(p, name, "", conflictId), side(p, name, "c", conflictId))));
		}
	}

	/** Opens the version the metadata names: one side of a pending conflict, else the stored one. */
	public t1.i_2 open(e_2 metadata) {
		synchronized (LOCK) {
			SharedPreferences p = prefs();
			String name = metadata.t0();
			String conflictId = metadata.getConflictId();
			if (conflictId != null && conflictId.equals(p.getString("cid:" + name, null))) {
				for (String prefix : new String[] {"", "c"}) {
					if (p.getLong(prefix + "rev:" + name, -1) == metadata.getRevision()) {
						return t1.i_2.forResult(new a_2(side(p, name, prefix, conflictId), null));
					}
				}
			}
			return open(name, false);
		}
	}

	/** Writes the snapshot's bytes under its name and closes it; result: the new metadata. */
	public t1.i_2 commitAndClose(g1.a_2 snapshot, g1.g_2 change) {
		synchronized (LOCK) {
			if (!snapshot.close()) {
				return t1.i_2.forException(new IllegalStateException("Snapshot is already closed"));
			}
			SharedPreferences p = prefs();
			e_2 base = snapshot.H();
			String name = base.t0();
			String description = change.getDescription() != null ? change.getDescription() : base.getDescription();
			// A version opened before the stored one was written conflicts with it.
			String prefix = p.getLong("rev:" + name, -1) == base.getRevision() ? "" : "c";
			SharedPreferences.Editor edit = p.edit();
			if (prefix.equals("c") && !p.contains("cid:" + name)) {
				edit.putString("cid:" + name, UUID.randomUUID().toString());
			}
			long revision = nextRevision(p);
			long now = System.currentTimeMillis();
			edit.putLong(prefix + "rev:" + name, revision).putString(prefix + "desc:" + name, description)
					.putString(prefix + "data:" + name, Base64.encodeToString(snapshot.bytes(), Base64.NO_WRAP))
					.putLong(prefix + "time:" + name, now).commit();
			return t1.i_2.forResult(new e_2(name, revision, description, now, null));
		}
	}

	/** Closes the snapshot without storing anything. */
	public t1.i_2 discardAndClose(g1.a_2 snapshot) {
		if (!snapshot.close()) {
			return t1.i_2.forException(new IllegalStateException("Snapshot is already closed"));
		}
		return t1.i_2.forResult(null);
	}

	/** Stores the chosen side of a conflict as the name's version and opens it again. */
	public t1.i_2 resolveConflict(String conflictId, g1.a_2 snapshot) {
		synchronized (LOCK) {
			SharedPreferences p = prefs();
			String name = snapshot.H().t0();
			if (!conflictId.equals(p.getString("cid:" + name, null))) {
				return t1.i_2.forException(new M0.b_2(new Status(4002, "No such conflict: " + conflictId)));
			}
			if (!snapshot.close()) {
				return t1.i_2.forException(new IllegalStateException("Snapshot is already closed"));
			}
			p.edit().putLong("rev:" + name, nextRevision(p)).putString("desc:" + name, snapshot.H().getDescription())
					.putString("data:" + name, Base64.encodeToString(snapshot.bytes(), Base64.NO_WRAP))
					.putLong("time:" + name, System.currentTimeMillis())
					.remove("cid:" + name).remove("crev:" + name).remove("cdesc:" + name)
					.remove("cdata:" + name).remove("ctime:" + name).commit();
			return open(name, false);
		}
	}

	/** The stored versions, newest first. */
	List<e_2> list() {
		synchronized (LOCK) {
			SharedPreferences p = prefs();
			List<e_2> all = new ArrayList<e_2>();
			for (String k : p.getAll().keySet()) {
				if (k.startsWith("rev:")) {
					String name = k.substring(4);
					all.add(new e_2(name, p.getLong(k, 0), p.getString("desc:" + name, ""),
							p.getLong("time:" + name, 0), null));
				}
			}
			Collections.sort(all, new Comparator<e_2>() {
				@Override
				public int compare(e_2 x, e_2 y) {
					return Long.compare(y.getLastModifiedTimestamp(), x.getLastModifiedTimestamp());
				}
			});
			return all;
		}
	}

	private static long nextRevision(SharedPreferences p) {
		long revision = p.getLong("next", 1);
		p.edit().putLong("next", revision + 1).commit();
		return revision;
	}

	/** Opens the stored version (prefix "") or the conflicting one ("c") of name. */
	private static g1.a_2 side(SharedPreferences p, String name, String prefix, String conflictId) {
		return new g1.a_2(new e_2(name, p.getLong(prefix + "rev:" + name, 0),
				p.getString(prefix + "desc:" + name, ""), p.getLong(prefix + "time:" + name, 0), conflictId),
				Base64.decode(p.getString(prefix + "data:" + name, ""), Base64.NO_WRAP));
	}

	/** DataOrConflict: the opened snapshot, or the conflict that has to be resolved first. */
	public static class a_2 {
		private final g1.a_2 data;
		private final b_2 conflict;

		a_2(g1.a_2 data, b_2 conflict) {
			this.data = data;
			this.conflict = conflict;
		}

		/** isConflict */
		public boolean c() {
			return conflict != null;
		}

		/** getData */
		public Object b() {
			return data;
		}

		/** getConflict */
		public b_2 a() {
			return conflict;
		}
	}

	/** SnapshotConflict: the stored version and the conflicting one. */
	public static class b_2 {
		private final String conflictId;
		private final g1.a_2 snapshot;
		private final g1.a_2 conflicting;

		b_2(String conflictId, g1.a_2 snapshot, g1.a_2 conflicting) {
			this.conflictId = conflictId;
			this.snapshot = snapshot;
			this.conflicting = conflicting;
		}

		/** getConflictId */
		public String a() {
			return conflictId;
		}

		/** getConflictingSnapshot */
		public g1.a_2 b() {
			return conflicting;
		}

		/** getSnapshot */
		public g1.a_2 c() {
			return snapshot;
		}
	}
}
