package app.card.action;

import C9.j_2;

import W8.i_2;

import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardExtendedResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;

import belnora.StringLookup;

/**
 * Wraps the extended-activation response in GenericCardActionResponse, matching the plain
 * activation result type.
 */
final class ActivateCardExtendedMapper implements i_2 {
    public static final ActivateCardExtendedMapper INSTANCE = new ActivateCardExtendedMapper();

    /**
     * Casts to ActivateCardExtendedResponse; a wrong upstream type fails here.
     */
    @Override
    public Object a(Object o) {
        return transform((ActivateCardExtendedResponse) o);
    }

    public final GenericCardActionResponse transform(ActivateCardExtendedResponse activateCardExtendedResponse) {
        j_2.e(activateCardExtendedResponse, StringLookup.get(20064));
        return new GenericCardActionResponse(activateCardExtendedResponse);
    }
}
