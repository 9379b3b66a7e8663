// Stand-in for the Play Games SnapshotMetadataChange, under the obfuscated name the game calls:
// the new description to store with a commit (null keeps the old one).
package g1;

public final class g_2 {
	private final String description;

	private g_2(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/** Builder */
	public static final class a_2 {
		private String description;

		public a_2() {
		}

		/** setDescription */
		public a_2 c(String description) {
			this.description = description;
			return this;
		}

		/** build */
		public g_2 a() {
			return new g_2(description);
		}
	}
}
