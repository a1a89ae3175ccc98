package app.rx;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;

import io.reactivex.rxjava3.core.Scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * Supplies the main-thread scheduler, which RxAndroidPlugins may replace.
 */
public abstract class MainThreadSchedulers {
    private static final Scheduler mainScheduler;

    private static Scheduler createScheduler(Looper looper, boolean async) {
        return new HandlerScheduler(new Handler(looper), async);
    }

    /** The name the rejected-payments screen calls {@link #getMainScheduler} by. */
    public static Scheduler mainThread() {
        return getMainScheduler();
    }

    public static Scheduler getMainScheduler() {
        // Goes through the plugin hook on every call, so an override installed later still takes
        // effect.
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    static {
        mainScheduler = RxAndroidPlugins.initMainThreadScheduler(() -> MainHolder.scheduler);
    }

    // Holds the main-thread scheduler so it is only created on first use.
    private static abstract class MainHolder {
        /**
         * Async messages are not held back by sync barriers on the main looper.
         */
        static final Scheduler scheduler = createScheduler(Looper.getMainLooper(), true);
    }
}
