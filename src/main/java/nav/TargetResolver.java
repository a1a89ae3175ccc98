package nav;

import dk.weldabex.android.mb1.feature.login.login.ui.LoginActivity;

/**
 * The screen that the loading screen forwards to once the app is synced: the log-in screen, which
 * reads the launch extras and goes on from there.
 */
public final class TargetResolver {
    private TargetResolver() {
    }

    public static Class<?> resolve() {
        return LoginActivity.class;
    }
}
