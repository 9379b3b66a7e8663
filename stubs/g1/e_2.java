// Stand-in for the Play Games SnapshotMetadata, under the obfuscated name the game calls: one
// stored version of a saved game. Metadata taken from the two sides of a conflict also carries
// the conflict id, so that opening it gives back that side.
package g1;

import android.os.Parcel;
import android.os.Parcelable;

public class e_2 implements Parcelable {
	private final String name;
	private final long revision;
	private final String description;
	private final long modified;
	private final String conflictId;

	public e_2(String name, long revision, String description, long modified, String conflictId) {
		this.name = name;
		this.revision = revision;
		this.description = description;
		this.modified = modified;
		this.conflictId = conflictId;
	}

	/** getUniqueName */
	public String t0() {
		return name;
	}

	/** freeze: metadata is immutable, so the frozen copy is this object. */
	public e_2 j0() {
		return this;
	}

	public long getRevision() {
		return revision;
	}

	public String getDescription() {
		return description;
	}

	public long getLastModifiedTimestamp() {
		return modified;
	}

	public String getConflictId() {
		return conflictId;
	}

	@Override
	public String toString() {
		return name + " r" + revision + " \"" + description + "\"";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeLong(revision);
		out.writeString(description);
		out.writeLong(modified);
		out.writeString(conflictId);
	}

	public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator<e_2>() {
		@Override
		public e_2 createFromParcel(Parcel in) {
			return new e_2(in.readString(), in.readLong(), in.readString(), in.readLong(), in.readString());
		}

		@Override
		public e_2[] newArray(int size) {
			return new e_2[size];
		}
	};
}
