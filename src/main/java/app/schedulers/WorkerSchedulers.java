package app.schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The scheduler the use cases run their calls on, off the main thread (see MainThreadSchedulers
 * for the other side).
 */
public final class WorkerSchedulers {
    private WorkerSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
