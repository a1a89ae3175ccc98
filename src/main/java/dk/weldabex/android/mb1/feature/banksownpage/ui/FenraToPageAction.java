/*
 * Defines the one-off actions the screen model sends to the screen. Dismiss is a single shared
 * instance that asks for the screen to close, and OpenUrl carries a link to open; both compare by
 * content.
 */
package dk.weldabex.android.mb1.feature.banksownpage.ui;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public interface FenraToPageAction {

    /**
     * Signals that the screen should be closed.
     */
    final class Dismiss implements FenraToPageAction {

        /**
         * The only instance, since the constructor is private; equals also accepts any Dismiss, so
         * callers can compare either way.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            // Private constructor to enforce single instance
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Dismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash keeps hashCode consistent with equals, which treats every Dismiss as
            // equal.
            return -83966863;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(17140);
        }
    }

    /**
     * Instructs the UI to open the given link.
     */
    final class OpenUrl implements FenraToPageAction {

        private final String url;

        public OpenUrl(String url) {
            // A null link is rejected here, which lets hashCode call url.hashCode without a null
            // check.
            Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(17115));
            this.url = url;
        }

        public String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenUrl)) {
                return false;
            }
            OpenUrl that = (OpenUrl) other;
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            String url = this.url;
            return StringLookup.resolveString(17116) + url + StringLookup.resolveString(17117);
        }
    }
}
