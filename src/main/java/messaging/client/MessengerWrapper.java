/*
 * Wraps a Messenger built on a binder so it can be parcelled and used as a send target;
 * MessagingClient falls back to it when no plain Messenger is known. Equality and hash code follow
 * the underlying binder.
 */
package messaging.client;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class MessengerWrapper implements Parcelable {

    public MessengerWrapper(IBinder target) {
        this.messenger = new Messenger(target);
    }

    public final IBinder getBinder() {
        Messenger messenger = this.messenger;
        // getClass() acts as a null check, throwing NullPointerException here when the messenger
        // is null.
        messenger.getClass();
        return messenger.getBinder();
    }

    public final void send(Message message) throws RemoteException {
        Messenger messenger = this.messenger;
        messenger.getClass();
        messenger.send(message);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        // An object of another type makes the cast throw, which yields false.
        try {
            return getBinder().equals(((MessengerWrapper) obj).getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Messenger messenger = this.messenger;
        messenger.getClass();
        // Only the binder is written to the parcel.
        parcel.writeStrongBinder(messenger.getBinder());
    }

    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new MessengerWrapperCreator();

    Messenger messenger;
}
