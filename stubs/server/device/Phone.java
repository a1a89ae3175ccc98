/*
 * Stand-in for what the phone itself does before the app runs (a device): its key store
 * (DeviceKeyStore), and the normal permissions that the manifest asks for, granted at install.
 * The tests' host calls it when it starts the stand-in bank (BankServer.start).
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

public final class Phone {
    private Phone() {
    }

    public static void install() {
        DeviceKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        try {
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
