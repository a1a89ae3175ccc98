package startup;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * Starts what the app needs before its first screen: WorkManager, which runs the session's logout
 * worker.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Context context) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
    }
}
