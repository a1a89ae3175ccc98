/*
 * Base callback in which every inherited reply method throws UnsupportedOperationException, so an
 * instance handles only the replies a subclass overrides and any other reply fails with that
 * exception. Most methods are final, fixing that outcome for their reply kind. The open ones are
 * overridden singly by subclasses, as ResolutionCallback does with onBundleResult and
 * StatusCallbackAdapter with onStringValue.
 */
package wallet;

import android.os.Bundle;

import app.safeparcel.VersionInfo;
import app.parcel4.BooleanParcel;
import app.parcel4.ContainerParcel;
import parcels.DetailsParcel;
import app.parcel4.EmptyPayload;
import app.parcel4.FourFlagsParcel;
import parcels.InfoParcel;
import app.parcel4.IntArrayParcel;
import app.parcel4.IntLongPair;
import app.parcel4.ItemListParcel;
import parcels.ResultParcel;
import parcels.SearchFormBinding;
import parcels.SettingsParcel;
import paymodel.AccountDetails;
import app.parcel4.TokenDetails;
import paymodel.TokenEntry;
import walletinfo.WalletInfo;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;

/**
 * Abstract although it declares no abstract members, so it is only used through subclasses; a
 * reply kind a subclass does not expect fails with UnsupportedOperationException instead of being
 * silently dropped.
 */
public abstract class CallbackBase extends CallbackStub {
    /**
     * Final like most overrides here: a status-only reply can never be handled by a subclass and
     * always throws.
     */
    @Override
    public final void onStatusOnly(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onEntityReceived(Status status, FourFlagsParcel flags) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onResultParcel(Status status, ResultParcel parcel) {
        throw new UnsupportedOperationException();
    }

    /**
     * Open for override, unlike onStringResponse further down, which is final; a subclass
     * expecting a String reply must override the matching callback.
     */
    @Override
    public void onStringPayload(Status status, String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onIntArrayParcel(Status status, IntArrayParcel intArrayParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFlagReceived(Status status, boolean z) {
        throw new UnsupportedOperationException();
    }

    /**
     * Overridden by StatusCallbackAdapter, which completes its pending task with the status and
     * string.
     */
    @Override
    public void onStringValue(Status status, String str) {
        throw new UnsupportedOperationException();
    }

    /**
     * Open, whereas the other boolean callbacks such as onFlagReceived, onFlagAlt, onBoolReply and
     * onBoolResponse are final and cannot be redirected.
     */
    @Override
    public void onBoolValue(Status status, boolean z) {
        throw new UnsupportedOperationException();
    }

    /**
     * Open for a subclass that expects this String reply; left alone it throws like the rest.
     */
    @Override
    public void onStringAlt(Status status, String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFlagAlt(Status status, boolean z) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusReceived(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFirstPartyResult(Status status, com.google.android.gms.tapandpay.firstparty.c_2 firstPartyResult) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onContainerParcel(Status status, ContainerParcel containerParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onBoolReply(Status status, boolean z) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onVersionInfo(Status status, VersionInfo versionInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSettingsParcel(Status status, SettingsParcel settingsParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusReported(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDetailsParcel(Status status, DetailsParcel detailsParcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusUpdated(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onEmptyPayload(Status status, EmptyPayload payload) {
        throw new UnsupportedOperationException();
    }

    /**
     * Open, alongside onArrayResult and onAccountDetails, so subclasses may accept token and
     * account payloads.
     */
    @Override
    public void onTokenDetails(Status status, TokenDetails tokenDetails) {
        throw new UnsupportedOperationException();
    }

    /**
     * The array arrives as one argument and nothing here checks it, so an override handles a null
     * or empty array itself.
     */
    @Override
    public void onArrayResult(Status status, TokenEntry[] tokenEntries) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onIntLongPair(Status status, IntLongPair pair) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusChanged(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * The only status-only callback left open; every other method here taking just a Status is
     * final.
     */
    @Override
    public void onStatusDelivered(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusNotified(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onBooleanParcel(Status status, BooleanParcel booleanParcel) {
        throw new UnsupportedOperationException();
    }

    /**
     * Open String callback: together with onStringPayload, onStringValue and onStringAlt it can be
     * overridden, while onStringResponse cannot.
     */
    @Override
    public void onStringReply(Status status, String str) {
        throw new UnsupportedOperationException();
    }

    /**
     * Open so a subclass can take AccountDetails replies; the default throws.
     */
    @Override
    public void onAccountDetails(Status status, AccountDetails accountDetails) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusAcknowledged(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusConfirmed(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusReturned(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSearchFormBinding(Status status, SearchFormBinding binding) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onWalletInfo(Status status, WalletInfo walletInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onInfoParcel(Status status, InfoParcel infoParcel) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final: a RetrieveInAppPaymentCredentialResponse delivered here always throws, so no subclass
     * can receive it through this base.
     */
    @Override
    public final void onCredentialResponse(Status status, RetrieveInAppPaymentCredentialResponse retrieveInAppPaymentCredentialResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusPosted(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStringResponse(Status status, String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onBoolResponse(Status status, boolean z) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onItemListParcel(Status status, ItemListParcel itemListParcel) {
        throw new UnsupportedOperationException();
    }

    /**
     * Overridden by ResolutionCallback, which turns the status into a resolution or an activity
     * result.
     */
    @Override
    public void onBundleResult(Status status, Bundle bundle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusResolved(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final: raw byte replies always throw here.
     */
    @Override
    public final void onBytesResult(Status status, byte[] bArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusSignaled(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * The only callback without a Status argument; it is open yet throws by default, so a subclass
     * that receives completion signals must replace it.
     */
    @Override
    public void onComplete() {
        throw new UnsupportedOperationException();
    }
}
