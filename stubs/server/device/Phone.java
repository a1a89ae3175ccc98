/*
 * Stand-in for what the phone itself does before the app runs (a device): its key store
 * (DeviceKeyStore), the normal permissions that the manifest asks for, granted at install, and
 * Google Play services with the Play Store, installed as system apps signed with Google's
 * certificate (the one that the Play services client library checks them against).
 * The tests' host calls it when it starts the stand-in bank (BankServer.start).
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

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
        Signature google = new Signature(googleCertificate());
        for (String name : new String[] {GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE, GooglePlayServicesUtilLight.GOOGLE_PLAY_STORE_PACKAGE}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = name;
            installed.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            installed.signatures = new Signature[] {google};
            installed.applicationInfo = new ApplicationInfo();
            installed.applicationInfo.packageName = name;
            installed.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            installed.applicationInfo.enabled = true;
            shadowOf(packages).installPackage(installed);
        }
    }

    /** The first of the Google certificates that the client library knows (its list zzm.zza). */
    private static byte[] googleCertificate() {
        try {
            java.lang.reflect.Field known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
            known.setAccessible(true);
            java.lang.reflect.Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
            bytes.setAccessible(true);
            return (byte[]) bytes.invoke(((Object[]) known.get(null))[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
