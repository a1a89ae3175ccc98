package background;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The scheduler that requests run on, off the main thread (RxJava's I/O scheduler). */
public abstract class BackgroundSchedulers {
    private BackgroundSchedulers() {
    }

    public static Scheduler getBackgroundScheduler() {
        return Schedulers.io();
    }

    /** The name the "my home" consent view model takes it by. */
    public static Scheduler getIoScheduler() {
        return getBackgroundScheduler();
    }
}
