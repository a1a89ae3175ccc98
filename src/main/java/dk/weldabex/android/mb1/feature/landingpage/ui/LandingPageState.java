/*
 * Defines the closed set of states the landing page can be in. Some states carry data: a
 * validation with its enrollment extras, a throwable, a push state, a flag, a navigation target,
 * an unsubscribe request, a consent, or a notification. States without data (dismissed, empty,
 * loading) are single shared instances. Several classes expose the same field under two getter
 * names so that callers using either name read the same value.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui;

import landingpage.state.ScreenState;

import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentExtras;
import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;
import dk.weldabex.android.mb1.feature.push.model.FCMWrapper;
import dk.weldabex.android.mb1.feature.push.model.UnsubscribeRequest;

import app.model3.NavigationTarget;

import belnora.StringLookup;

public abstract class LandingPageState {

	/**
	 * Being private, the constructor lets only the nested classes below extend this type, so
	 * callers can check states against a fixed list.
	 */
	private LandingPageState() {
	}

	/**
	 * Pairs the validation response with the enrollment extras that go with it.
	 */
	public static final class ValidatedState extends LandingPageState {

		private final ValidationResponse validation;

		private final EnrollmentExtras extras;

		public ValidatedState(ValidationResponse validation, EnrollmentExtras extras) {
			this.validation = validation;
			this.extras = extras;
		}

		public ValidationResponse getValidation() {
			return validation;
		}

		public EnrollmentExtras getExtras() {
			return extras;
		}

		// The names the home screen reads them by: the response is the signing request to
		// approve, the extras its payload.
		public ValidationResponse getSigningRequest() {
			return validation;
		}

		public EnrollmentExtras getPayload() {
			return extras;
		}
	}

	/**
	 * Singleton for the dismissed page; it is the only state with value-style equals, hashCode and
	 * toString.
	 */
	public static final class DismissedState extends LandingPageState {

		public static final DismissedState INSTANCE = new DismissedState();

		private DismissedState() {
			// Deliberate NOP
		}

		/**
		 * Any DismissedState equals any other; with a private constructor, INSTANCE is the only
		 * one anyway.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof DismissedState)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Constant, which keeps hashCode consistent with equals for the single instance.
			return -2069118135;
		}

		@Override
		public String toString() {
			return StringLookup.resolveString(3147);
		}
	}

	/**
	 * Singleton without an equals override, so equality is identity; compare against INSTANCE.
	 */
	public static final class EmptyState extends LandingPageState {

		public static final EmptyState INSTANCE = new EmptyState();

		private EmptyState() {
			// Deliberate NOP
		}
	}

	/**
	 * Singleton, compared by identity like EmptyState.
	 */
	public static final class LoadingState extends LandingPageState {

		public static final LoadingState INSTANCE = new LoadingState();

		private LoadingState() {
			// Deliberate NOP
		}
	}

	/**
	 * Holds the throwable passed in when the state is created.
	 */
	public static final class TimeoutState extends LandingPageState {

		private final Throwable cause;

		public TimeoutState(Throwable cause) {
			this.cause = cause;
		}
	}

	/**
	 * Neither this class nor the other data states override equals, so two instances with the same
	 * error are not equal.
	 */
	public static final class ErrorState extends LandingPageState {

		private final Throwable error;

		public ErrorState(Throwable error) {
			this.error = error;
		}

		public Throwable getError() {
			return error;
		}

		/**
		 * Same value as getError. ErrorState, FailureState and ThrowableState all offer
		 * getThrowable, so any of them can be read by that one name.
		 */
		public Throwable getThrowable() {
			return error;
		}
	}

	public static final class PushState extends LandingPageState {

		/**
		 * The push wrapper's state, passed through unchanged.
		 */
		private final FCMWrapper.State state;

		public PushState(FCMWrapper.State state) {
			this.state = state;
		}

		public FCMWrapper.State getState() {
			return state;
		}
	}

    public static final class FailureState extends LandingPageState {

        private final Throwable failure;

        public FailureState(Throwable failure) {
            this.failure = failure;
        }

        public Throwable getFailure() {
            return failure;
        }

        /**
         * Same value as getFailure, offered under the shared getThrowable name.
         */
        public Throwable getThrowable() {
            return failure;
        }
    }

    public static final class BooleanState extends LandingPageState {

        private final boolean value;

        public BooleanState(boolean value) {
            this.value = value;
        }

        /**
         * Returns the same flag as getShowHeadsUp.
         */
        public boolean getValue() {
            return value;
        }

        /** The name the home screen reads the outcome by: whether to show the heads-up. */
        public boolean getShowHeadsUp() {
            return value;
        }
    }

    public static final class ResultState extends LandingPageState {

        /**
         * Where the page should navigate next.
         */
        private final NavigationTarget result;

        public ResultState(NavigationTarget result) {
            this.result = result;
        }

        public NavigationTarget getResult() {
            return result;
        }
    }

    public static final class UnsubscribeState extends LandingPageState {

        private final UnsubscribeRequest request;

        public UnsubscribeState(UnsubscribeRequest request) {
            this.request = request;
        }

        public UnsubscribeRequest getRequest() {
            return request;
        }
    }

    public static final class ConsentState extends LandingPageState {

        private final Consent consent;

        public ConsentState(Consent consent) {
            this.consent = consent;
        }

        public Consent getConsent() {
            return consent;
        }

        /** The name the home screen reads it by: the consent to the subscriptions. */
        public Consent getSubscriptions() {
            return consent;
        }
    }

    /**
     * Carries a screen state, a timestamp and page-specific notification details together in one
     * object.
     */
    public static final class NotificationState extends LandingPageState {

        private final ScreenState source;

        /**
         * Stored exactly as given; this class does not convert or check it.
         */
        private final long timestamp;

        private final PageSpecificNotificationDetails details;

        public NotificationState(
                ScreenState source,
                long timestamp,
                PageSpecificNotificationDetails details) {
            this.source = source;
            this.timestamp = timestamp;
            this.details = details;
        }

        public ScreenState getSource() {
            return source;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public PageSpecificNotificationDetails getDetails() {
            return details;
        }
    }

    /**
     * Carries the throwable that loading the page failed with.
     */
    public static final class ThrowableState extends LandingPageState {

        private final Throwable cause;

        public ThrowableState(Throwable cause) {
            this.cause = cause;
        }

        /**
         * The shared getThrowable name also appears on ErrorState and FailureState, though no
         * common supertype declares it.
         */
        public Throwable getThrowable() {
            return this.cause;
        }
    }
}
