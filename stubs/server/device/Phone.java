/*
 * Stand-in for what the phone itself does before the app runs (a device): its key store
 * (DeviceKeyStore), and the normal permissions that the manifest asks for, granted at install.
 * The tests' host calls it when it starts the stand-in bank (BankServer.start).
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import java.util.Set;

import org.robolectric.RuntimeEnvironment;

public final class Phone {
    /** The manifest's dangerous permissions: the app asks the user for them at run time. */
    private static final Set<String> DANGEROUS = Set.of("android.permission.CAMERA");

    private Phone() {
    }

    public static void install() {
        DeviceKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        try {
            for (String permission : packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (!DANGEROUS.contains(permission)) {
                    shadowOf(app).grantPermissions(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
