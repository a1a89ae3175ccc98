/*
 * Process-wide holder for a lazily created ClientManagerImpl and an optional shared HandlerThread,
 * both guarded by one static lock. getInstance chooses the implementation's looper once: the
 * shared thread's looper when useLooperThread is set, otherwise the main looper. Subclasses supply
 * createConnection and bindService, and connect builds a ConnectionKey and passes it to
 * bindService.
 */
package app.auth2;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import app.availability.ResolvableResult;
import belnora.StringLookup;

import java.util.concurrent.Executor;

public abstract class ClientManager {
    static HandlerThread handlerThread;
    private static ClientManagerImpl instance;
    private static Executor executor;
    private static boolean useLooperThread;
    private static int threadPriority;
    private static final Object lock;

    static {
        StringLookup.registerClass(ClientManager.class, 26);
        lock = new Object();
    }

    public static ClientManager getInstance(final Context context) {
        Object lock = ClientManager.lock;
        synchronized (lock) {
            // Only the first call creates the instance, from that caller's application context.
            // Later calls return the same instance and do not use their context.
            if (ClientManager.instance == null) {
                ClientManager.instance = new ClientManagerImpl(context.getApplicationContext(),
                        ClientManager.useLooperThread ? getOrCreateHandlerThread().getLooper() : context.getMainLooper(), ClientManager.executor);
            }
        }
        return ClientManager.instance;
    }

    public static HandlerThread getOrCreateHandlerThread() {
        Object lock = ClientManager.lock;
        synchronized (lock) {
            // The thread is started on first use with the stored priority, and every later caller
            // gets the same running thread.
            if (ClientManager.handlerThread == null) {
                (ClientManager.handlerThread = new HandlerThread(StringLookup.resolveString(8256), ClientManager.threadPriority)).start();
                return ClientManager.handlerThread;
            }
            return ClientManager.handlerThread;
        }
    }

    protected abstract ResolvableResult createConnection(final ConnectionKey p0, final ServiceConnection p1, final String p2, final Executor p3);

    public final void connect(final String s, final String s2, final int n, final ServiceConnection serviceConnection, final String s3, final boolean b) {
        // The key is built from both strings, the fixed value 4225 and the flag; the last string
        // goes to bindService with it.
        this.bindService(new ConnectionKey(s, s2, 4225, b), serviceConnection, s3);
    }

    protected abstract void bindService(final ConnectionKey p0, final ServiceConnection p1, final String p2);
}
