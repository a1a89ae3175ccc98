/*
 * Turns a loaded image stream into a ContactInfoWithBitmap for the contact captured at
 * construction. ContactLoader passes it to map on the document load, so apply runs once for the
 * single stream that load emits.
 */
package app.contact2;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dk.weldabex.android.mb1.feature.contact.model.ContactInfo;
import dk.weldabex.android.mb1.feature.contact.model.ContactInfoWithBitmap;

import java.io.InputStream;

import io.reactivex.rxjava3.functions.Function;

import belnora.StringLookup;

final class BitmapDecoder implements Function {
    final ContactInfo info;

    BitmapDecoder(ContactInfo info) {
        this.info = info;
    }

    @Override
    public Object apply(Object object) {
        return this.decodeBitmap((InputStream)object);
    }

    public final ContactInfoWithBitmap decodeBitmap(InputStream stream) {
        Intrinsics.checkNotNullParameter(stream, StringLookup.resolveString(25697));
        // decodeStream returns null when the bytes are not a decodable image, so the result can
        // carry a null bitmap instead of failing.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        // The fourth field is null here, as it is in ContactLoader's no-image branch.
        return new ContactInfoWithBitmap(this.info.getName(), this.info.getPhoneNumber(), this.info.getBankPlace(), null, bitmap);
    }
}
