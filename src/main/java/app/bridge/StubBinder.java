/*
 * Abstract Binder that is also an IInterface; declares no members.
 */
package app.bridge;

import android.os.Binder;
import android.os.IInterface;

public abstract class StubBinder extends Binder implements IInterface
{
}
