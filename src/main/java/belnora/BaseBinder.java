/*
 * Abstract Binder that is also its own MonitorInterface. Subclasses supply the interface methods,
 * and incoming transactions go to the native onTransact.
 */
package belnora;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseBinder extends Binder implements MonitorInterface {
    public static native MonitorInterface a(IBinder binder);
    private static final String IFACE_DESC = MonitorInterface.class.getName();

    public BaseBinder() {
        // Registering this object under the class-name descriptor lets queryLocalInterface in the
        // same process return this object instead of a proxy.
        this.attachInterface(this, IFACE_DESC);
    }



    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public native boolean onTransact(int code, Parcel data, Parcel reply, int flags);

    /**
     * Exposes Binder's default onTransact, which the native override hides from callers.
     */
    public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return super.onTransact(code, data, reply, flags);
    }
    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(BaseBinder.class, 0x6696);
    }
}
