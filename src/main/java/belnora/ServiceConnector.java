/*
 * ServiceConnection that, on connect, passes the bound IBinder through BaseBinder.a and gives the
 * resulting MonitorInterface to its own native a.
 */
package belnora;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceConnector implements ServiceConnection {
    private native void a(MonitorInterface m);

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder service) {

        a(BaseBinder.a(service));

    }

    /**
     * Disconnection is ignored; nothing is cleared or released here.
     */
    @Override
    public void onServiceDisconnected(ComponentName arg0) {

    }
    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(ServiceConnector.class, 0x6AED);
    }
}
