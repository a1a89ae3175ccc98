/*
 * Client-side RemoteInterface built over an IBinder, with a looked-up interface descriptor.
 */
package binder;

import android.os.IBinder;

import m2.BaseProxy;

import belnora.StringLookup;

public final class RemoteProxy extends BaseProxy implements RemoteInterface {
    RemoteProxy(IBinder binder) {
        super(binder, StringLookup.resolveString(23040));
    }
}
