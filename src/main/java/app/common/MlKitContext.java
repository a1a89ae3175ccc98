/*
 * Process-wide singleton that owns a Firebase ComponentRuntime. initialize or
 * initializeWithExecutor must run once before getInstance, and a second initialization fails a
 * state check. Initialization discovers component registrars for the app context, registers the
 * Context and the singleton itself as components, and creates eager components. get then resolves
 * registered types through the runtime.
 */
package app.common;

import android.content.Context;

import app.auth2.Preconditions;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import tasks.TaskExecutors;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRuntime;

import java.util.List;
import java.util.concurrent.Executor;

import belnora.StringLookup;

public class MlKitContext {
    /**
     * Guards instance across all static entry points.
     */
    private static final Object LOCK = new Object();
    private static MlKitContext instance;
    private ComponentRuntime componentRuntime;

    private MlKitContext() {
    }

    public static MlKitContext getInstance() {
        synchronized (LOCK) {
            boolean initialized = instance != null;
            Preconditions.checkStateWithMessage(initialized, StringLookup.resolveString(21621));
            MlKitContext mlKitContext = instance;
            Preconditions.checkNotNull(mlKitContext);
            return mlKitContext;
        }
    }

    public static MlKitContext initialize(Context context) {
        MlKitContext initializeWithExecutor;
        synchronized (LOCK) {
            // Uses the default TaskExecutors executor; Java monitors are reentrant, so taking LOCK
            // again inside initializeWithExecutor does not deadlock.
            initializeWithExecutor = initializeWithExecutor(context, TaskExecutors.EXECUTOR);
        }
        return initializeWithExecutor;
    }

    public static MlKitContext initializeWithExecutor(Context context, Executor executor) {
        synchronized (LOCK) {
            boolean uninitialized = instance == null;
            Preconditions.checkStateWithMessage(uninitialized, StringLookup.resolveString(21622));
            MlKitContext mlKitContext = new MlKitContext();
            // instance is assigned before the runtime exists; componentRuntime is filled in a few
            // lines later, still within the same lock.
            instance = mlKitContext;
            Context appContext = getAppContext(context);
            List registrars = ComponentDiscovery.forContext(appContext, MlKitComponentDiscoveryService.class).discover();
            ComponentRuntime runtime = ComponentRuntime.builder(executor).addLazyComponentRegistrars(registrars).addComponent(Component.of(appContext, Context.class))
                    .addComponent(Component.of(mlKitContext, MlKitContext.class)).build();
            mlKitContext.componentRuntime = runtime;
            // Eager components are created before returning, on this thread and while LOCK is
            // held.
            runtime.initializeEagerComponents(true);
            return instance;
        }
    }

    private static Context getAppContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        return applicationContext != null ? applicationContext : context;
    }

    public Object get(Class cls) {
        // Fails if this object is no longer the current singleton instance.
        Preconditions.checkStateWithMessage(this == instance, StringLookup.resolveString(21623));
        Preconditions.checkNotNull(this.componentRuntime);
        return this.componentRuntime.get(cls);
    }

    public Context getContext() {
        return (Context) get(Context.class);
    }
}
