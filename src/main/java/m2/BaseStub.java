package m2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the local binder stubs: registers itself under the interface descriptor, so a lookup in
 * the same process answers the local object.
 */
public class BaseStub extends Binder implements IInterface {
    protected BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
