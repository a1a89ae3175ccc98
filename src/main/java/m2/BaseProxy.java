package m2;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the client-side binder proxies: keeps the remote binder and the interface descriptor
 * the calls are written under.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final String getDescriptor() {
        return this.descriptor;
    }
}
