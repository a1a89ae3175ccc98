/*
 * Snapshot of the landing screen's data: soft alerts, the latest user event, outbox totals, a
 * consent holder and the warnings list. The first three may be null, while the consent holder and
 * the warnings must be non-null. Equality and hash cover all five fields, so two snapshots built
 * from equal parts compare as equal.
 */
package landingpage.state;

import dk.weldabex.android.mb1.feature.landingpage.model.GetOutboxTotalsResponse;
import dk.weldabex.android.mb1.feature.login.login.model.UserEvent;

import java.util.List;

import belnora.StringLookup;

public final class ScreenState {
    /**
     * These fields are not final but are never reassigned in this class after construction.
     */
    private List softAlerts;
    private UserEvent userEvent;
    private GetOutboxTotalsResponse outboxTotals;
    /**
     * Always present; an absent consent is expressed by the holder wrapping null, not by a null
     * holder.
     */
    private final ConsentHolder consentHolder;
    private List warnings;

    /**
     * Only consentHolder and warnings are checked; softAlerts, userEvent and outboxTotals may be
     * passed as null.
     */
    public ScreenState(List softAlerts, UserEvent userEvent, GetOutboxTotalsResponse outboxTotals, ConsentHolder consentHolder, List warnings) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentHolder, StringLookup.resolveString(25540));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(warnings, StringLookup.resolveString(25541));
        this.softAlerts = softAlerts;
        this.userEvent = userEvent;
        this.outboxTotals = outboxTotals;
        this.consentHolder = consentHolder;
        this.warnings = warnings;
    }

    public final List getSoftAlerts() {
        return this.softAlerts;
    }

    public final List getWarnings() {
        return this.warnings;
    }

    public final GetOutboxTotalsResponse getOutboxTotals() {
        return this.outboxTotals;
    }

    public final ConsentHolder getConsentHolder() {
        return this.consentHolder;
    }

    public final UserEvent getUserEvent() {
        return this.userEvent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenState)) {
            return false;
        }
        ScreenState screenState = (ScreenState) obj;
        // List equality compares elements in order, so the same alerts in a different order make
        // the states unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.softAlerts, screenState.softAlerts)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userEvent, screenState.userEvent)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.outboxTotals, screenState.outboxTotals)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.consentHolder, screenState.consentHolder)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.warnings, screenState.warnings)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List list = this.softAlerts;
        // Each nullable field contributes 0 when null, and each step multiplies by 31 before
        // adding the next field's hash.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        UserEvent userEvent = this.userEvent;
        int hashCode2 = (hashCode + (userEvent == null ? 0 : userEvent.hashCode())) * 31;
        GetOutboxTotalsResponse getOutboxTotalsResponse = this.outboxTotals;
        // The consent holder and the warnings are hashed without null checks because the
        // constructor guarantees both are present.
        return ((((hashCode2 + (getOutboxTotalsResponse != null ? getOutboxTotalsResponse.hashCode() : 0)) * 31) + this.consentHolder.hashCode()) * 31) + this.warnings.hashCode();
    }

    public String toString() {
        List list = this.softAlerts;
        UserEvent userEvent = this.userEvent;
        GetOutboxTotalsResponse getOutboxTotalsResponse = this.outboxTotals;
        ConsentHolder consentHolder = this.consentHolder;
        List list2 = this.warnings;
        return StringLookup.resolveString(25542) + list + StringLookup.resolveString(25543) + userEvent + StringLookup.resolveString(25544) + getOutboxTotalsResponse + StringLookup.resolveString(25545) + consentHolder + StringLookup.resolveString(25546) + list2 + StringLookup.resolveString(25547);
    }
}
