/*
 * Client-side proxy for the wallet service: each method writes its arguments and a PayCallbacks
 * binder after the interface token, then makes a blocking transaction with its own code. The reply
 * parcel is only checked for an exception, so results come back through the callbacks binder.
 */
package wallet;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import paymodel.TokenizationRequest;
import belnora.StringLookup;

public final class WalletProxy extends RemoteProxy implements IInterface {
    WalletProxy(IBinder iBinder) {
        super(iBinder, StringLookup.resolveString(19800));
    }

    public final void queryIsReady(PayCallbacks callbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The callbacks object travels as a binder, which lets the service call back into this
        // process.
        ParcelWriter.writeBinder(obtainRequestParcel, callbacks);
        transactForReply(29, obtainRequestParcel);
    }

    public final void queryAccounts(PayCallbacks callbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.writeBinder(obtainRequestParcel, callbacks);
        transactForReply(21, obtainRequestParcel);
    }

    public final void queryWalletState(PayCallbacks callbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.writeBinder(obtainRequestParcel, callbacks);
        transactForReply(30, obtainRequestParcel);
    }

    /**
     * Writes the int, the String, then the binder; the service must read in the same order, so
     * reordering these writes breaks the call.
     */
    public final void submitPaymentRequest(int value, String str, PayCallbacks callbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeInt(value);
        obtainRequestParcel.writeString(str);
        ParcelWriter.writeBinder(obtainRequestParcel, callbacks);
        transactForReply(22, obtainRequestParcel);
    }

    public final void startTokenization(TokenizationRequest request, PayCallbacks callbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.writeParcelable(obtainRequestParcel, request);
        ParcelWriter.writeBinder(obtainRequestParcel, callbacks);
        transactForReply(28, obtainRequestParcel);
    }
}
