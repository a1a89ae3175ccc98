package crash;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Installs the app's sink for errors that no Rx stream delivered.
 */
public final class CrashReporting {
    private CrashReporting() {
    }

    public static void install(Consumer<? super Throwable> reporter) {
        RxJavaPlugins.setErrorHandler(reporter);
    }
}
