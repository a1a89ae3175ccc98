package app.core;

import android.content.Context;

import dk.weldabex.android.mb1.R;

/**
 * The system services that the code asks for by a hidden string: the setting system_service_names
 * (res/values/settings_system_services.xml) pairs each such name with the service's own name, as
 * "hidden=service". Screens and the Application ask here when the platform knows no service by the
 * name they were given.
 */
public final class SystemServiceNames {
    private SystemServiceNames() {
    }

    /** The service's own name for a hidden name, or null when the setting has none. */
    public static String resolve(Context context, String name) {
        if (name == null) {
            return null;
        }
        for (String pair : context.getResources().getStringArray(R.array.system_service_names)) {
            int split = pair.indexOf('=');
            if (split > 0 && pair.substring(0, split).equals(name)) {
                return pair.substring(split + 1);
            }
        }
        return null;
    }
}
