/*
 * Part of the stand-in for the protection library (belnora), whose native string store can't be
 * had: the native stand-in asks here before it answers a placeholder. The app's setting
 * hidden_string_values (res/values/settings_hidden_values.xml) gives, as "id=value", the working
 * value of each hidden string that data needs to work (the agent database's schema and column
 * names); every other id keeps its placeholder.
 */
package belnora;

import android.app.ActivityThread;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class WorkingValues {
    private static Application loadedFor;
    private static Map<Integer, String> values = new HashMap<>();

    private WorkingValues() {
    }

    public static String find(int id) {
        // Asked for the application outside the lock: a thread left over from an earlier test may
        // ask while the host is creating the next application, which itself asks here.
        Application app = ActivityThread.currentApplication();
        return app == null ? null : valuesFor(app).get(id);
    }

    private static synchronized Map<Integer, String> valuesFor(Application app) {
        if (app != loadedFor) {
            Map<Integer, String> read = new HashMap<>();
            int array = app.getResources().getIdentifier("hidden_string_values", "array", app.getPackageName());
            if (array != 0) {
                for (String pair : app.getResources().getStringArray(array)) {
                    int split = pair.indexOf('=');
                    read.put(Integer.parseInt(pair.substring(0, split).trim()), pair.substring(split + 1));
                }
            }
            values = read;
            loadedFor = app;
        }
        return values;
    }
}
