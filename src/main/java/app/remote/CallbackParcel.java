/*
 * Passes a result callback between processes as a parcelable binder. On the first write a
 * CallbackStub is created and its binder is sent; the reading side wraps the received binder with
 * RemoteCallback.Stub.asInterface. When the other side calls onResult, the stub posts the result
 * to the handler if one is set, and otherwise calls deliverResult directly. deliverResult does
 * nothing unless a subclass overrides it.
 */
package app.remote;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackParcel implements Parcelable {
    RemoteCallback callback;
    final boolean local;
    final Handler handler;
    public static final Creator<CallbackParcel> CREATOR = new Creator() {
        @Override
        public CallbackParcel createFromParcel(Parcel parcel) {
            return new CallbackParcel(parcel);
        }

        @Override
        public CallbackParcel[] newArray(int i) {
            return new CallbackParcel[i];
        }
    };

    /**
     * An instance read from a parcel has no handler and is not local. Its callback is a Proxy for
     * a remote binder, or the stub object itself when the binder comes from the same process.
     */
    CallbackParcel(Parcel parcel) {
        this.local = false;
        this.handler = null;
        this.callback = RemoteCallback.Stub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    class DispatchRunnable implements Runnable {
        final Bundle data;
        final int code;

        DispatchRunnable(int i, Bundle bundle) {
            this.code = i;
            this.data = bundle;
        }

        @Override
        public void run() {
            CallbackParcel.this.deliverResult(this.code, this.data);
        }
    }

    protected void deliverResult(int i, Bundle bundle) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Synchronized so that concurrent writes share one lazily created stub instead of each
        // making its own.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new CallbackStub();
            }
            parcel.writeStrongBinder(this.callback.asBinder());
        }
    }

    class CallbackStub extends RemoteCallback.Stub {
        @Override
        public void onResult(int i, Bundle bundle) {
            Handler handler = CallbackParcel.this.handler;
            if (handler != null) {
                // Posting moves delivery onto the handler's thread; with no handler, the result is
                // delivered on the binder thread that received the call.
                handler.post(new DispatchRunnable(i, bundle));
            } else {
                CallbackParcel.this.deliverResult(i, bundle);
            }
        }
    }
}
