package app.remote.config;

import runtime.Intrinsics;

import repository.BaseRepository;

import T8.o_2;

import android.content.Context;

import dalvaria.DalvaRia;

import belnora.StringLookup;

public final class RemoteConfigLoader extends BaseRepository implements ConfigSource {
    private final DalvaRia config;

    /**
     * Wraps the insurance overview request through the base repository helper and passes false.
     */
    public o_2 load() {
        return wrapRequest((BaseRepository)this, this.config.getInsuranceOverview(), false, 2, (Object)null);
    }

    public RemoteConfigLoader(Context context, DalvaRia config) {
        Intrinsics.e(context, StringLookup.resolveString(14275));
        Intrinsics.e(config, StringLookup.resolveString(14276));
        // Hands the application context to the base class rather than the caller's context.
        super(context.getApplicationContext());
        this.config = config;
    }
}
