/*
 * Sorts conversation subjects into soft and hard alert lists and condenses them, with an optional
 * pending warning, into the list shown on the landing screen. publishConversationList classifies
 * each subject by its key, builds a new WarningList and hands it to TrackerHolder.setListener.
 * buildWarnings then yields at most one hard entry, one soft entry and one user-event entry, in
 * that order. publishUserEvent wraps a user event's description as a USER_EVENT warning and
 * dispatches it through TrackerHolder.
 */
package landingpage.state;

import app.res.StringIds;

import android.content.Context;

import app.state2.TrackerHolder;

import dk.weldabex.android.mb1.feature.landingpage.model.WarningType;
import dk.weldabex.android.mb1.feature.login.login.model.UserEvent;
import dk.weldabex.android.mb1.feature.message.common.model.ConversationListResponse;
import dk.weldabex.android.mb1.feature.message.common.model.MessageSubject;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public final class WarningList {
    public static final Companion companion = new Companion(null);
    private final ArrayList softAlerts;
    private final ArrayList hardAlerts;
    /**
     * Null means no pending warning; it starts null and changes only through setPendingWarning and
     * clearPendingWarning.
     */
    private WarningItem pendingWarning;

    public WarningList(ArrayList softAlerts, ArrayList hardAlerts) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(softAlerts, StringLookup.resolveString(25479));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hardAlerts, StringLookup.resolveString(25480));
        this.softAlerts = softAlerts;
        this.hardAlerts = hardAlerts;
    }

    /**
     * Static entry that delegates to the Companion, so callers need no instance.
     */
    public static final void publishConversationList(ConversationListResponse response) {
        companion.publishConversationList(response);
    }

    /** The name the message overview calls with the conversations it loaded: {@link #publishConversationList}. */
    public static final void postConversations(ConversationListResponse response) {
        publishConversationList(response);
    }

    /** The name the log-in screen calls with the conversations it loaded: {@link #publishConversationList}. */
    public static final void store(ConversationListResponse response) {
        publishConversationList(response);
    }

    /**
     * Returns a new list on each call and never changes the stored alert lists. For example, three
     * hard alerts, one soft alert and a pending warning give [the multiple-alerts text as
     * ALERT_HARD, that soft item, the pending message as USER_EVENT]. With empty lists and no
     * pending warning, the result is empty.
     */
    public final List buildWarnings(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(25481));
        final ArrayList warnings = new ArrayList();
        // More than one hard alert collapses into a single generic entry, so their individual
        // texts are not shown.
        if (this.hardAlerts.size() > 1) {
            final String message = context.getString(StringIds.multiple_alerts);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, StringLookup.resolveString(25482));
            warnings.add(new WarningItem(message, WarningType.ALERT_HARD));
        } else {
            if (this.hardAlerts.size() == 1) {
                // The lists are cast element by element, so they must hold only WarningItem
                // objects, which is all publishConversationList adds.
                final WarningItem item = (WarningItem) this.hardAlerts.get(0);
                warnings.add(item);
            }
        }
        if (this.softAlerts.size() > 1) {
            final String message = context.getString(StringIds.multiple_alerts);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, StringLookup.resolveString(25482));
            warnings.add(new WarningItem(message, WarningType.ALERT_SOFT));
        } else {
            if (this.softAlerts.size() == 1) {
                final WarningItem item = (WarningItem) this.softAlerts.get(0);
                warnings.add(item);
            }
        }
        if (this.pendingWarning != null) {
            final WarningItem warning = this.pendingWarning;
            kotlin.jvm.internal.Intrinsics.checkNotNull(warning);
            // The pending message is re-wrapped as USER_EVENT whatever type it was stored with.
            warnings.add(new WarningItem(warning.getMessage(), WarningType.USER_EVENT));
        }
        return warnings;
    }

    public final void clearPendingWarning() {
        this.pendingWarning = null;
    }

    public final void setPendingWarning(WarningItem warningItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(warningItem, StringLookup.resolveString(25483));
        this.pendingWarning = warningItem;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * A null description falls back to a fixed resolved text, so the dispatched warning always
         * has a message.
         */
        public final void publishUserEvent(UserEvent userEvent) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userEvent, StringLookup.resolveString(15086));
            String description;
            String description_2 = userEvent.getDescription();
            if (description_2 == null) {
                description = StringLookup.resolveString(15087);
            } else {
                description = description_2;
            }
            final WarningItem item = new WarningItem(description, WarningType.USER_EVENT);
            TrackerHolder.INSTANCE.dispatch(item);
        }

        public final void publishConversationList(ConversationListResponse response) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(15088));
            final ArrayList softAlerts = new ArrayList();
            final ArrayList hardAlerts = new ArrayList();
            // Each subject supplies its key as component2 and its text as component3.
            for (final MessageSubject messageSubject : response.getMessageSubjects()) {

                final String subjectKey = messageSubject.component2();
                final String text = messageSubject.component3();
                final String softAlert1 = StringLookup.resolveString(15089);
                // The two soft keys are checked before the hard key, so a subject matching both
                // resolves to soft.
                final boolean matchesFirstSoftKey = kotlin.jvm.internal.Intrinsics.areEqual(softAlert1, subjectKey);

                boolean isSoftAlert;
                if (matchesFirstSoftKey) {
                    isSoftAlert = true;
                } else {
                    final String softAlert2 = StringLookup.resolveString(15090);
                    final boolean matchesSecondSoftKey = kotlin.jvm.internal.Intrinsics.areEqual(softAlert2, subjectKey);
                    isSoftAlert = matchesSecondSoftKey;
                }
                if (isSoftAlert) {
                    softAlerts.add(new WarningItem(text, WarningType.ALERT_SOFT));
                } else {
                    final String hardAlert = StringLookup.resolveString(15091);
                    final boolean isHardAlert = kotlin.jvm.internal.Intrinsics.areEqual(hardAlert, subjectKey);
                    // Keys that match none of the three are dropped and appear in neither list.
                    if (isHardAlert) {
                        hardAlerts.add(new WarningItem(text, WarningType.ALERT_HARD));
                    }
                }
            }
            final TrackerHolder holder = TrackerHolder.INSTANCE;
            // Each call builds a fresh WarningList whose pending warning starts as null, and
            // registers it with TrackerHolder.
            final WarningList list = new WarningList(softAlerts, hardAlerts);
            holder.setListener(list);
        }
    }
}
