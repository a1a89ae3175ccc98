/*
 * Runs image frames through a shared SyncTask on a given executor, with cancellation and shutdown
 * when the lifecycle ends. The constructor acquires the SyncTask and schedules a no-op call.
 * process checks each frame, then schedules runSync on the same executor. Every callAsync here
 * gets the token that close cancels, and close releases the SyncTask. close and process are
 * synchronized on the instance, and the AtomicBoolean turns repeated close calls into no-ops.
 */
package vision.convert;

import app.auth2.Preconditions;
import app.auth2.TagLogger;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.SyncTask;
import app.handlers.TimingTracker;

import com.google.mlkit.common.MlKitException;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.mlkit.vision.common.InputImage;

import belnora.StringLookup;

public abstract class BaseDetector implements Closeable, LifecycleObserver, AutoCloseable
{
    /**
     * Set by the first close; process reads it to refuse new frames after shutdown.
     */
    private final AtomicBoolean closed;
    private final SyncTask taskDetector;
    private final Task task;
    private final Executor executor;
    private final CancellationTokenSource executionHelper;
    private static final TagLogger LOGGER;
    public static final int INITIAL_STATE;
    
    public BaseDetector(final SyncTask taskDetector, final Executor executor) {
        super();
        this.closed = new AtomicBoolean(false);
        this.taskDetector = taskDetector;
        this.executionHelper = new CancellationTokenSource();
        this.executor = executor;
        // Paired with the release in close, which runs at most once per instance.
        taskDetector.acquire();
        // A failure of this startup call is only logged; construction still succeeds.
        this.task = taskDetector.callAsync(executor, EmptyResultCallable.INSTANCE, this.executionHelper.getToken()).addOnFailureListener(ex -> BaseDetector.LOGGER.logErrorWithCause(StringLookup.resolveString(9701), StringLookup.resolveString(9702), ex));
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public synchronized void close() {
        // getAndSet lets only the first caller cancel and release, so a manual close followed by
        // ON_DESTROY does nothing the second time.
        if (!this.closed.getAndSet(true)) {
            this.executionHelper.cancel();
            this.taskDetector.release(this.executor);
        }
    }
    
    public synchronized Task process(final InputImage imageframe) {
        Preconditions.checkNotNullWithMessage(imageframe, StringLookup.resolveString(9703));
        if (this.closed.get()) {
            return Tasks.forException(new MlKitException(StringLookup.resolveString(9704), 14));
        }
        // Undersized frames fail before any work is scheduled: 640x20 is rejected, 32x32 is
        // accepted.
        if (imageframe.getWidth() < 32 || imageframe.getHeight() < 32) {
            return Tasks.forException(new MlKitException(StringLookup.resolveString(9705), 3));
        }
        return this.taskDetector.callAsync(this.executor, () -> {
            // The timer is closed on both the success and the failure path, so a failing runSync
            // still ends its timing.
            final TimingTracker timer = TimingTracker.forName(StringLookup.resolveString(9706));
            timer.start();
            final Object result;
            try {
                result = this.taskDetector.runSync(imageframe);
            }
            catch (Throwable failure) {
                try {
                    timer.close();
                }
                catch (Throwable closeFailure) {
                    // attach the close failure to the original one
                    try {
                        final Object[] arguments = { closeFailure };
                        final String methodName = StringLookup.resolveString(9707);
                        final Class<?>[] parameterTypes = new Class<?>[] { Throwable.class };
                        Throwable.class.getDeclaredMethod(methodName, parameterTypes).invoke(failure, arguments);
                    }
                    catch (Exception ignored) {}
                }
                // Whatever happens while closing the timer, the task fails with the original
                // runSync failure.
                throw failure;
            }
            timer.close();
            return result;
        }, this.executionHelper.getToken());
    }
    
    static {
        INITIAL_STATE = 0;
        LOGGER = new TagLogger(StringLookup.resolveString(9699), StringLookup.resolveString(9700));
    }
}
