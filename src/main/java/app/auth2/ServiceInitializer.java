/*
 * Binder interface that starts a service from a ServiceRequest and a CallbackInterface for
 * replies.
 */
package app.auth2;

import android.os.IInterface;

public interface ServiceInitializer extends IInterface {
    void initService(final CallbackInterface p0, final ServiceRequest p1);
}
