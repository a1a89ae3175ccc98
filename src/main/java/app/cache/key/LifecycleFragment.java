/*
 * Base for lifecycle callbacks bound to a FragmentHost. fromActivity wraps an activity in a
 * FragmentSource and resolves a host for it. The lifecycle methods are empty hooks for subclasses
 * to override, and onActivityResult must be implemented.
 */
package app.cache.key;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.auth2.Preconditions;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import belnora.StringLookup;

public abstract class LifecycleFragment {
    protected final FragmentHost host;

    protected LifecycleFragment(FragmentHost host) {
        this.host = host;
    }

    /**
     * An activity source takes precedence over a fragment source; a source with neither throws
     * IllegalArgumentException.
     */
    protected static FragmentHost hostFor(FragmentSource source) {
        if (source.hasActivity()) {
            return ActivityHosts.forActivity(source.getActivity());
        }

        if (!source.hasFragment()) {
            throw new IllegalArgumentException(StringLookup.resolveString(3820));
        }

        return FragmentHosts.forFragment(source.getFragment());
    }

    public static FragmentHost fromActivity(Activity activity) {
        return hostFor(new FragmentSource(activity));
    }

    public void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
    }

    /**
     * Fails through checkNotNull when the host has no activity, so callers never receive null.
     */
    public Activity getActivity() {
        Activity activity = this.host.getActivity();
        Preconditions.checkNotNull(activity);
        return activity;
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public void onCreate(Bundle bundle) {
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
