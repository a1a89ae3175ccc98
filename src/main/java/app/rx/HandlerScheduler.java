/*
 * An RxJava Scheduler that runs tasks by posting them as Messages to an Android Handler,
 * optionally marked asynchronous. scheduleDirect posts one task straight away. createWorker
 * returns a HandlerWorker, which tags each message with itself so dispose can remove them all at
 * once. Each task is wrapped in a ScheduledRunnable. That wrapper is the Disposable handed back:
 * it removes itself from the handler when disposed and sends any exception to
 * RxJavaPlugins.onError.
 */
package app.rx;

import io.reactivex.rxjava3.core.Scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import belnora.StringLookup;

final class HandlerScheduler extends Scheduler {

    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }


    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException(StringLookup.resolveString(4963));
        if (unit == null) throw new NullPointerException(StringLookup.resolveString(4962));
        // Lets an installed RxJavaPlugins schedule hook wrap or replace the task before it is
        // posted.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // With a Runnable, Message.obtain makes the handler run it as the message's callback.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so a delay of 500 microseconds becomes 0 and the message is due at
        // once.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    private static final class HandlerWorker extends Scheduler.Worker {

        private final Handler handler;
        private final boolean async;
        /**
         * Volatile so that a dispose on one thread is seen by schedule on another.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException(StringLookup.resolveString(3135));
            if (unit == null) throw new NullPointerException(StringLookup.resolveString(3134));

            // A disposed worker takes no new work and returns an already-disposed Disposable.
            if (disposed) {
                return Disposable.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            // Tag the message with this worker so dispose() can remove all of its messages.
            message.obj = this;

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // The worker may have been disposed while the message was being posted.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposable.disposed();
            }

            return scheduled;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            // The flag is set before messages are removed, so a schedule call racing with dispose
            // sees it after posting and removes its own message.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {

        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            // Removing by this runnable drops its pending message; a task that is already running
            // is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Exceptions go to RxJavaPlugins.onError instead of propagating into the handler's
                // looper.
                RxJavaPlugins.onError(t);
            }
        }
    }

}
