/*
 * Pairs a fetched card with its Google Pay status as a card action event. Both values are
 * non-null, and together they define equality and the hash. A second constructor fills in a
 * default status when bit 2 of its mask is set.
 */
package app.cardactions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;

import belnora.StringLookup;

public final class CardDetailsState extends CardActionEvent {
    private final GetCardResponse cardResponse;
    private final GooglePayStatus googlePayStatus;

    public CardDetailsState(GetCardResponse cardResponse, GooglePayStatus googlePayStatus, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask means the status was not supplied. With mask 2 the status becomes
        // ENROLLMENT_NOT_AVAILABLE whatever is passed; with mask 0 the passed value is kept. The
        // marker is ignored.
        this(cardResponse, (mask & 2) != 0 ? GooglePayStatus.ENROLLMENT_NOT_AVAILABLE : googlePayStatus);
    }

    public CardDetailsState(GetCardResponse cardResponse, GooglePayStatus googlePayStatus) {
        super(null);
        Intrinsics.checkNotNullParameter(cardResponse, StringLookup.resolveString(10538));
        Intrinsics.checkNotNullParameter(googlePayStatus, StringLookup.resolveString(10539));
        this.cardResponse = cardResponse;
        this.googlePayStatus = googlePayStatus;
    }

    public final GetCardResponse getCardResponse() {
        return this.cardResponse;
    }

    public final GooglePayStatus getGooglePayStatus() {
        return this.googlePayStatus;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardDetailsState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardResponse, ((CardDetailsState) other).cardResponse)) {
            return false;
        }
        // The status is compared by identity, not through equals.
        return this.googlePayStatus == ((CardDetailsState) other).googlePayStatus;
    }

    public int hashCode() {
        // Combines the two hashes as the card hash times 31 plus the status hash; for example, 10
        // and 3 give 313.
        return (this.cardResponse.hashCode() * 31) + this.googlePayStatus.hashCode();
    }

    public String toString() {
        GetCardResponse response = this.cardResponse;
        GooglePayStatus status = this.googlePayStatus;
        return StringLookup.resolveString(10540) + response + StringLookup.resolveString(10541) + status + StringLookup.resolveString(10542);
    }
}
