/*
 * Broadcast receiver that passes each received context and intent unchanged to native a; its
 * static block loads native code first.
 */
package belnora;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GuardReceiver extends BroadcastReceiver {
    private native void a(Context c, Intent i);

    @Override
    public void onReceive(Context c, Intent intent) {

        a(c, intent);

    }

    static {
        NativeBridge.ensureLoaded();
        ClassRegistry.a(GuardReceiver.class, 0x683D);
    }

}
