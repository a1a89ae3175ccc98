/*
 * Wraps an optional Consent, so ScreenState can always hold a non-null holder even when there is
 * no consent.
 */
package landingpage.state;

import dk.weldabex.android.mb1.feature.consent.model.Consent;

import belnora.StringLookup;

public final class ConsentHolder {
    private final Consent consent;

    public ConsentHolder(Consent consent) {
        // Unlike the other holders, this one accepts null and stores it as is.
        this.consent = consent;
    }

    public final Consent getConsent() {
        return this.consent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentHolder)) {
            return false;
        }
        ConsentHolder consentHolder = (ConsentHolder) obj;
        // areEqual treats two nulls as equal, so two empty holders match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.consent, consentHolder.consent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Consent consent2 = this.consent;
        // A null consent hashes to 0, which keeps hashCode consistent with equals for empty
        // holders.
        return consent2 == null ? 0 : consent2.hashCode();
    }

    public String toString() {
        Consent consent2 = this.consent;
        return StringLookup.resolveString(25472) + consent2 + StringLookup.resolveString(25473);
    }
}
