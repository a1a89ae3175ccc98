/*
 * Immutable API options holding an optional account name, built through Builder and convertible to
 * a Bundle. Equality and hashing use only the account name. Two options with the same name, or two
 * with no name, are therefore equal and hash alike.
 */
package app.auth2;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import belnora.StringLookup;

public class ClientOptions implements Api.ApiOptions, Api.ApiOptions.HasAccountOptions {
    private final String accountName;

    public static final ClientOptions DEFAULT_OPTIONS;

    static {
        // Built with no account name, so its toBundle returns an empty Bundle.
        DEFAULT_OPTIONS = builder().build();
    }

    ClientOptions( final String accountName, final byte[] array) {
        this.accountName = accountName;
    }

    public static Builder builder() {
        return new Builder(null);
    }

    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        // With a null name the key is left out of the Bundle instead of being stored as null.
        if (this.accountName != null) {
            bundle.putString(StringLookup.resolveString(11539), this.accountName);
        }
        return bundle;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClientOptions)) {
            return false;
        }
        final ClientOptions clientOptions = (ClientOptions)o;
        // The comparison is null-safe, so two instances that both lack a name compare equal.
        return ObjectUtils.equal(this.accountName, clientOptions.accountName);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(this.accountName);
    }

    public static class Builder {
        private String accountName;

        Builder(final byte[] array) {
        }

        public ClientOptions build() {
            return new ClientOptions(this.accountName, null);
        }

        /**
         * Returns this so calls can be chained before build; a later call replaces an earlier
         * name.
         */
        public Builder setAccountName(final String accountName) {
            this.accountName = accountName;
            return this;
        }
    }
}
