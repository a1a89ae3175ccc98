package net.quanerel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import belnora.StringLookup;

public abstract class DeepLinkDefaults {
    /**
     * Shared holder whose getTag returns the same resolved string on every call.
     */
    public static final Tags tags = new Tags(null);

    /** The link a third party's consent flow comes back to the app by (a setting). */
    public static String defaultUrl() {
        return app.webbridge.WebPartSettings.getTppRedirectUrl();
    }

    public static final class Tags {
        public Tags(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return StringLookup.resolveString(7283);
        }

        private Tags() {
        }
    }
}
