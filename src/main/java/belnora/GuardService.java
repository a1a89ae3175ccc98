/*
 * Bound service whose onBind always returns the single ServiceCoreAdapter built with this service
 * when the service was constructed, so every bind gets that same instance.
 */
package belnora;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GuardService extends Service {
    private final BaseBinder binder = new ServiceCoreAdapter(this);

    public native int a();
    public native int b();
    public native boolean c();
    public native int d();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(GuardService.class, 0x65b4);
    }
}
