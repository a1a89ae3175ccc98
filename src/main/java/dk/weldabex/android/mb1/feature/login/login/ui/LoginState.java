/*
 * Defines the closed set of states that LoginViewModel's streams feed to the log-in screen. Four
 * states carry no data and exist as single INSTANCE objects: Loading, Finished, ConversationError
 * and Idle. Each of these overrides equals, hashCode and toString, so any two values of one kind
 * compare equal and print a looked-up label. FenreNix, Message2 and ConversationsLoaded carry data
 * and keep Object's identity equality, so two of them holding the same values are still unequal.
 */
package dk.weldabex.android.mb1.feature.login.login.ui;

import dk.weldabex.android.mb1.feature.common.trusteddomain.model.TrustedDomain;
import dk.weldabex.android.mb1.feature.message.common.model.ConversationListResponse;

import java.util.ArrayList;

import belnora.StringLookup;

public abstract class LoginState {

    /**
     * Private, so only the nested classes can extend LoginState and no other state kinds can be
     * added from outside.
     */
    private LoginState() {
    }

    public static final class Loading extends LoginState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super();
        }

        /**
         * Matches any Loading; the constructor is private, so INSTANCE is the only one and the
         * fixed hashCode stays consistent with equals.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Loading)) return false;
            return true;
        }

        public int hashCode() {
            return -1651220867;
        }

        public String toString() {
            return StringLookup.resolveString(21031);
        }
    }

    /**
     * Result of loadFenreNix: the own domain plus the trusted-domain list, or on failure a
     * looked-up fallback domain with an empty list.
     */
    public static final class FenreNix extends LoginState {
        private final String fenraToDomain;
        /**
         * Stored as a raw ArrayList; getFenreNix returns this same instance, typed to
         * TrustedDomain, without taking a copy.
         */
        private final ArrayList fenreNix;

        public FenreNix(String fenraToDomain, ArrayList fenreNix) {
            super();
            this.fenraToDomain = fenraToDomain;
            this.fenreNix = fenreNix;
        }

        public final String getFenraToDomain() {
            return this.fenraToDomain;
        }

        public final ArrayList<TrustedDomain> getFenreNix() {
            return this.fenreNix;
        }

        /** The name the log-in screen reads the bank's own domain under: {@link #getFenraToDomain}. */
        public final String getLoginData() {
            return getFenraToDomain();
        }
    }

    /**
     * Reached by loadNotifications on a cache hit, on success and on failure alike.
     */
    public static final class Finished extends LoginState {
        public static final Finished INSTANCE = new Finished();

        private Finished() {
            super();
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Finished)) return false;
            return true;
        }

        public int hashCode() {
            return 1240080595;
        }

        public String toString() {
            return StringLookup.resolveString(20792);
        }
    }

    /**
     * Text from the constructor's operational-info stream; blank text never gets here, and null
     * text is replaced by a looked-up default.
     */
    public static final class Message2 extends LoginState {
        private final String text;

        public Message2(String text) {
            super();
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * Successful result of loadConversations, wrapping the repository response unchanged.
     */
    public static final class ConversationsLoaded extends LoginState {
        private final ConversationListResponse response;

        public ConversationsLoaded(ConversationListResponse response) {
            super();
            this.response = response;
        }

        public final ConversationListResponse getResponse() {
            return this.response;
        }
    }

    /**
     * Dispatched when the conversation-list request fails; no error details are kept.
     */
    public static final class ConversationError extends LoginState {
        public static final ConversationError INSTANCE = new ConversationError();

        private ConversationError() {
            super();
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConversationError)) return false;
            return true;
        }

        public int hashCode() {
            return -455814020;
        }

        public String toString() {
            return StringLookup.resolveString(21032);
        }
    }

    /**
     * Set when the operational-info stream errors or completes.
     */
    public static final class Idle extends LoginState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super();
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Idle)) return false;
            return true;
        }

        public int hashCode() {
            return 567441427;
        }

        public String toString() {
            return StringLookup.resolveString(20993);
        }
    }
}
