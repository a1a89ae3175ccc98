/*
 * Describes a request to run against an API client, with optional required features, an optional
 * flag and a minimum version. Callers get a Builder from newBuilder, set a ClientHolder and any
 * options, and build() returns an ApiRequestImpl that also receives the builder itself.
 */
package app.cache.key;

import app.auth2.Preconditions;
import app.availability.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

import belnora.StringLookup;

public abstract class ApiRequest {
    private final Feature[] features;
    private final boolean optional;
    private final int minVersion;

    public ApiRequest() {
        this.features = null;
        this.optional = false;
        this.minVersion = 0;
    }

    /**
     * The optional flag is only kept when features are given; for example, passing null features
     * with z true still yields optional false.
     */
    protected ApiRequest(Feature[] features, boolean z, int i) {
        this.features = features;
        boolean z2 = features != null && z;
        this.optional = z2;
        this.minVersion = i;
    }

    public static Builder newBuilder() {
        return new Builder(null);
    }

    protected abstract void doExecute(Api.AnyClient handle, TaskCompletionSource taskCompletionSource);

    public final int getMinVersion() {
        return this.minVersion;
    }

    public boolean isOptional() {
        return this.optional;
    }

    public final Feature[] getFeatures() {
        return this.features;
    }

    public static class Builder {
        private ClientHolder holder;
        private Feature[] featureList;
        /**
         * Defaults when the setters are not called: autoResolve true and minimum version 0.
         */
        private boolean autoResolve = true;
        private int minVersionValue = 0;

        Builder(byte[] unused) {}

        /**
         * build fails through the Preconditions check unless setHolder was called first. The
         * builder is passed to the implementation so it can read the holder through getHolder.
         */
        public ApiRequest build() {
            boolean isHolderSet = this.holder != null;
            String errorMessage = StringLookup.resolveString(14260);
            Preconditions.checkArgumentObject(isHolderSet, errorMessage);
            Feature[] features = this.featureList;
            return new ApiRequestImpl(this, features, this.autoResolve, this.minVersionValue);
        }

        public Builder setHolder(ClientHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setAutoResolve(boolean autoResolve) {
            this.autoResolve = autoResolve;
            return this;
        }

        public Builder setFeatures(Feature... features) {
            this.featureList = features;
            return this;
        }

        public Builder setMinVersion(int minVersion) {
            this.minVersionValue = minVersion;
            return this;
        }

        final ClientHolder getHolder() {
            return this.holder;
        }
    }
}
