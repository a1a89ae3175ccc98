/*
 * Wraps the UpdateCardNotificationsResponse from a successful updateCardNotifications call in the
 * card details view model, as an event for its events LiveData. The response is required to be
 * non-null and never changes afterwards. equals, hashCode and toString all derive from it, so
 * events holding equal responses are equal and hash alike.
 */
package app.cardactions;

import belnora.StringLookup;

import dk.weldabex.android.mb1.feature.card.carddetails.model.UpdateCardNotificationsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsUpdated extends CardActionEvent {
    private final UpdateCardNotificationsResponse response;

    public NotificationsUpdated(UpdateCardNotificationsResponse response) {
        // The null marker only selects CardActionEvent's public constructor, which ignores it.
        super(null);
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(10732));
        this.response = response;
    }

    public final UpdateCardNotificationsResponse getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationsUpdated)) {
            return false;
        }
        NotificationsUpdated notificationsUpdated = (NotificationsUpdated) object;
        if (!Intrinsics.areEqual(this.response, notificationsUpdated.response)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This cannot meet a null, because the constructor rejects one. It agrees with equals.
        return this.response.hashCode();
    }

    @Override
    public String toString() {
        UpdateCardNotificationsResponse updateCardNotificationsResponse = this.response;
        // The text is a looked-up prefix, then the response's own toString, then a looked-up
        // suffix.
        return StringLookup.resolveString(10733) + updateCardNotificationsResponse + StringLookup.resolveString(10734);
    }
}
