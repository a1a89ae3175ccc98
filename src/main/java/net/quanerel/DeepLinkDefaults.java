package net.quanerel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import belnora.StringLookup;

public abstract class DeepLinkDefaults {
    /**
     * Shared holder whose getTag returns the same resolved string on every call.
     */
    public static final Tags tags = new Tags(null);
    // The names the log-in and enrolment code reads the holder under.
    public static final Tags Companion = tags;
    public static final Tags instance = tags;
    public static final Tags INSTANCE = tags;

    /** The link a third party's consent flow comes back to the app by (hidden string 7283). */
    public static String defaultUrl() {
        return tags.getTag();
    }

    /** The link back into the app under the name the outbox screens read it by. */
    public static String value() {
        return defaultUrl();
    }

    public static String getDeepLink() {
        return defaultUrl();
    }

    public static final class Tags {
        public Tags(DefaultConstructorMarker marker) {
            this();
        }

        /** The link back into the app (hidden string 7283). */
        public final String getDeepLink() {
            return DeepLinkDefaults.defaultUrl();
        }

        /** {@link #getDeepLink} as the payment slip screen reads it. */
        public final String url() {
            return getDeepLink();
        }

        public final String getTag() {
            return StringLookup.resolveString(7283);
        }

        private Tags() {
        }

        // The names the log-in and enrolment code read the app's return link under: getTag.

        public final String getDefaultUrl() {
            return getTag();
        }

        public final String getDefaultValue() {
            return getTag();
        }

        public final String getValue() {
            return getTag();
        }
    }

    /** The app's return link, which the signing service sends the user back to. */
    public static String returnUrl() {
        return tags.getTag();
    }
}
