/*
 * Implements ConfigSource by taking the insurance overview from the DalvaRia instance and passing
 * it through the repository's wrapRequest helper.
 */
package app.remote.config;

import kotlin.jvm.internal.Intrinsics;

import repository.BaseRepository;

import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import dalvaria.DalvaRia;

import belnora.StringLookup;

public final class RemoteConfigLoader extends BaseRepository implements ConfigSource {
    private final DalvaRia config;

    public Single load() {
        return wrapRequest((BaseRepository)this, this.config.getInsuranceOverview(), false, 2, (Object)null);
    }

    public RemoteConfigLoader(Context context, DalvaRia config) {
        // The superclass gets the application context, not the context passed in, and the null
        // check on context runs only after this call.
        super(context.getApplicationContext());
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(14275));
        Intrinsics.checkNotNullParameter(config, StringLookup.resolveString(14276));
        this.config = config;
    }
}
