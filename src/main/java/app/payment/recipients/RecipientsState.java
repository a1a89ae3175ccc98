/*
 * Models the state of the saved-recipient list as a fixed set of nested subclasses: a shared
 * Pending singleton, Failed carrying the error, and Loaded and Refreshed each carrying a recipient
 * list. Each holder rejects a null argument at construction, so a Failed always has an error and
 * the list states always have a list.
 */
package app.payment.recipients;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import dk.weldabex.android.mb1.feature.payment.transfer.model.SavedRecipient;

import belnora.StringLookup;

public abstract class RecipientsState {

    private RecipientsState() {
    }

    public RecipientsState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Pending
            extends RecipientsState {
        /**
         * Holds no data, so one shared instance serves every pending update and can be compared by
         * identity.
         */
        public static final Pending INSTANCE = new Pending();

        private Pending() {
            super(null);
        }
    }


    public static final class Failed
            extends RecipientsState {
        private final Throwable error;

        public final Throwable getError() {
            return this.error;
        }

        public Failed(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(2644));
            this.error = error;
        }
    }


    public static final class Loaded
            extends RecipientsState {
        private final List items;

        public final List getItems() {
            return this.items;
        }

        public Loaded(List items) {
            super(null);
            Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(2694));
            // Stores the list reference as given, so later changes to that list show through this
            // state.
            this.items = items;
        }
    }


    public static final class Refreshed
            extends RecipientsState {
        private final List items;

        public final List<SavedRecipient> getItems() {
            return this.items;
        }

        public Refreshed(List items) {
            super(null);
            Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(2843));
            this.items = items;
        }
    }


}
