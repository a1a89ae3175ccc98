/*
 * State published when a contact and its optional bitmap have loaded. The constructor rejects a
 * null record, so getContactInfo does not return null.
 */
package app.contact2;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.contact.model.ContactInfoWithBitmap;

import belnora.StringLookup;

public final class ContactLoadedState extends ContactState {
    private final ContactInfoWithBitmap contactInfo;

    public ContactLoadedState(ContactInfoWithBitmap contactInfo) {
        super(null);
        Intrinsics.checkNotNullParameter(contactInfo, StringLookup.resolveString(21995));
        this.contactInfo = contactInfo;
    }

    public final ContactInfoWithBitmap getContactInfo() {
        return this.contactInfo;
    }
}
