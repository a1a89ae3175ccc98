package app.schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The scheduler timed work runs on when its caller names none (as Rx's own interval does).
 */
public final class AppSchedulers {
    private AppSchedulers() {
    }

    public static Scheduler defaultScheduler() {
        return Schedulers.computation();
    }
}
