package app.core;

import android.content.Context;

/** The name app.features.FeatureFlags takes the app's switches under: {@link FeatureFlags}. */
public final class FeatureRepository extends FeatureFlags {
    public FeatureRepository(Context context) {
        super(context);
    }
}
