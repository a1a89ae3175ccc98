/*
 * Surface that hosts LifecycleFragment callbacks: it stores and finds them by tag and type,
 * exposes the activity and starts activities for a result.
 */
package app.cache.key;

import android.app.Activity;
import android.content.Intent;

public interface FragmentHost {
    void addCallback(String tag, LifecycleFragment fragment);

    Activity getActivity();

    LifecycleFragment getCallback(String tag, Class type);

    void startActivityForResult(Intent intent, int requestCode);
}
