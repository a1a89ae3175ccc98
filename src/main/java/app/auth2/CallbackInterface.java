/*
 * Callbacks a remote service uses to report post-init completion, status changes and account
 * resolution, each led by an int argument.
 */
package app.auth2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface CallbackInterface extends IInterface {
    void onAccountResolved(final int p0, final IBinder p1, final ResolveAccountResponse p2);

    void onStatusChanged(final int p0, final Bundle p1);

    void onPostInitComplete(final int p0, final IBinder p1, final Bundle p2);
}
