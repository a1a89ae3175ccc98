/*
 * Defines the states the My Home consent flow moves through. Idle and Loading are stateless single
 * instances, while the other four states carry the consent data, the error or the URL to open.
 * Each of those four rejects a null argument in its constructor, so its getters never return null.
 */
package dk.weldabex.android.mb1.feature.mortgage.myhome.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData;

import belnora.StringLookup;

public abstract class MyHomeState {
	/**
	 * Subclasses call this with a null marker, and it only delegates to the private constructor.
	 */
	public MyHomeState(DefaultConstructorMarker marker) {
		this();
	}

	private MyHomeState() {
	}

	public static final class Idle extends MyHomeState {
		/**
		 * The constructor is private, so this is the only Idle instance and states can be compared
		 * by identity.
		 */
		public static final Idle INSTANCE = new Idle();

		private Idle() {
			super(null);
		}
	}

	public static final class Failed extends MyHomeState {
		/**
		 * This holds the error passed to a view model onError callback.
		 */
		private final Throwable error;

		public Failed(Throwable th) {
			super(null);
			Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(0x47f4));
			this.error = th;
		}

		public final Throwable getError() {
			return error;
		}
	}

	public static final class Rejected extends MyHomeState {
		private final MyHomeConsentData consent;

		public Rejected(MyHomeConsentData mhcd) {
			super(null);
			Intrinsics.checkNotNullParameter(mhcd, StringLookup.resolveString(0x4800));
			this.consent = mhcd;
		}

		public final MyHomeConsentData getConsent() {
			return consent;
		}
	}

	public static final class Accepted extends MyHomeState {
		private final MyHomeConsentData consent;

		public Accepted(MyHomeConsentData mhcd) {
			super(null);
			Intrinsics.checkNotNullParameter(mhcd, StringLookup.resolveString(0x4821));
			this.consent = mhcd;
		}

		public final MyHomeConsentData getConsent() {
			return consent;
		}
	}

	public static final class Loading extends MyHomeState {
		public static final Loading INSTANCE = new Loading();

		private Loading() {
			super(null);
		}
	}

	/**
	 * This carries the URL from the home URL response together with the consent it was requested
	 * for.
	 */
	public static final class OpenUrl extends MyHomeState {
		private final MyHomeConsentData consent;
		private final String url;

		public OpenUrl(MyHomeConsentData consent, String url) {
			super(null);
			Intrinsics.checkNotNullParameter(consent, StringLookup.resolveString(0x48a9));
			// A null consent or URL throws a NullPointerException here, so a response without a
			// URL cannot produce this state.
			Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(0x48aa));
			this.consent = consent;
			this.url = url;
		}

		public final MyHomeConsentData getConsent() {
			return consent;
		}

		public final String getUrl() {
			return url;
		}
	}

	public static final class Pending extends MyHomeState {
		private final MyHomeConsentData consent;

		public Pending(MyHomeConsentData mhcd) {
			super(null);
			Intrinsics.checkNotNullParameter(mhcd, StringLookup.resolveString(0x48be));
			this.consent = mhcd;
		}

		public final MyHomeConsentData getConsent() {
			return consent;
		}
	}
}
