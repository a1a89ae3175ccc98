/*
 * Parcelable request naming a service together with an account, scopes, extras and features. The
 * constructor turns null arrays and extras into empty values. For versions below 2 it reads the
 * account out of the passed binder instead of keeping the binder. Writing is handed to
 * ServiceRequestCreator.write along with this object.
 */
package app.auth2;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import belnora.StringLookup;

import com.google.android.gms.common.api.Scope;

public class ServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR;
    /**
     * Shared empty arrays that replace null inputs, so one instance serves every request.
     */
    static final Scope[] EMPTY_SCOPES;

    final int version;
    final int serviceId;
    final int sessionType;
    String callingPackage;
    IBinder serviceBinder;
    Scope[] scopes;
    Bundle extras;
    Account account;
    Feature[] features;
    Feature[] clientFeatures;
    final boolean allowSelf;
    final int clientVersion;
    boolean hasDefaults;
    private final String callingRealm;
    static final Feature[] EMPTY_FEATURES;

    static {
        CREATOR = new ServiceRequestCreator();
        EMPTY_SCOPES = new Scope[0];
        EMPTY_FEATURES = new Feature[0];
    }

    ServiceRequest(final int version, final int serviceId, final int sessionType, final String callingPackage,
                   final IBinder serviceBinder, Scope[] scopes, Bundle extras, final Account account,
                   Feature[] features, Feature[] clientFeatures, final boolean allowSelf, final int clientVersion,
                   final boolean hasDefaults, final String callingRealm) {
        // Null scopes, extras and feature arrays are replaced here, so those fields are non-null
        // when the constructor returns.
        if (scopes == null) {
            scopes = ServiceRequest.EMPTY_SCOPES;
        }
        if (extras == null) {
            extras = new Bundle();
        }
        if (features == null) {
            features = ServiceRequest.EMPTY_FEATURES;
        }
        if (clientFeatures == null) {
            clientFeatures = ServiceRequest.EMPTY_FEATURES;
        }
        this.version = version;
        this.serviceId = serviceId;
        this.sessionType = sessionType;
        final String resolvedString = StringLookup.resolveString(8654);
        // When the package equals the looked-up string, the looked-up instance is stored instead
        // of the argument; the text is the same either way.
        if (resolvedString.equals(callingPackage)) {
            this.callingPackage = resolvedString;
        }
        else {
            this.callingPackage = callingPackage;
        }
        // Before version 2 the binder is an account accessor rather than a plain service binder
        if (version < 2) {
            Account account2;
            if (serviceBinder != null) {
                // The account is read through the accessor during construction, which can cost a
                // binder transaction. On this path serviceBinder stays null and the account
                // argument is not used.
                account2 = AccountUtils.fromAccessor(AccountAccessor.Stub.asInterface(serviceBinder));
            }
            else {
                account2 = null;
            }
            this.account = account2;
        }
        else {
            // From version 2 on, the binder and the account are kept as given.
            this.serviceBinder = serviceBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.clientFeatures = clientFeatures;
        this.allowSelf = allowSelf;
        this.clientVersion = clientVersion;
        this.hasDefaults = hasDefaults;
        this.callingRealm = callingRealm;
    }

    public String getCallingRealm() {
        return this.callingRealm;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        ServiceRequestCreator.write(this, parcel, n);
    }
}
