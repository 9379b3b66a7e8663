// Stand-in for the UMP ConsentRequestParameters, under the obfuscated name the game calls.
package u1;

public final class d_2 {
	final boolean underAgeOfConsent;

	private d_2(boolean underAgeOfConsent) {
		this.underAgeOfConsent = underAgeOfConsent;
	}

	/** Builder */
	public static final class a_2 {
		private boolean underAgeOfConsent;

		public a_2() {
		}

		/** setTagForUnderAgeOfConsent */
		public a_2 b(boolean underAge) {
			underAgeOfConsent = underAge;
			return this;
		}

		/** build */
		public d_2 a() {
			return new d_2(underAgeOfConsent);
		}
	}
}
