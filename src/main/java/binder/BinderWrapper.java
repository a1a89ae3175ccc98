package binder;

import app.auth2.Preconditions;

import android.os.IBinder;

import java.lang.reflect.Field;

import belnora.StringLookup;

public final class BinderWrapper extends RemoteInterface.Stub {
  private final Object wrapped;

  private BinderWrapper(Object wrapped) {
    this.wrapped = wrapped;
  }

  /**
   * Unwraps the specified binder.
   *
   * <p>No guarantees are made of the type of the returned object.
   *
   * @param stub Binder to unwrap
   * @return Underlying Java object
   */
  public static Object unwrap(RemoteInterface stub) {
    // Objects wrapped by this class are unwrapped directly, without reflection.
    if (stub instanceof BinderWrapper) {
      return ((BinderWrapper) stub).wrapped;
    }

    IBinder binder = stub.asBinder();

    Field[] fields = binder.getClass().getDeclaredFields();

    // If there are multiple we can't select the right one.
    Field wrapperField = null;
    int count = 0;
    for (Field field : fields) {
      // Filter out synthetic fields.
      if (!field.isSynthetic()) {
        ++count;
        wrapperField = field;
      }
    }
    // With zero or with several candidates the message reports the total field count, synthetic
    // ones included.
    if (count != 1) {
      int length = fields.length;
      // The capacity is the digit count of the length plus 53 for the fixed prefix, e.g. a length
      // of 12 gives 55.
      int capacity = String.valueOf(length).length() + 53;
      String message = new StringBuilder(capacity).append(StringLookup.resolveString(23007)).append(length).toString();
      throw new IllegalArgumentException(message);
    }
    Preconditions.checkNotNull(wrapperField);

    // A field that is already accessible is rejected before setAccessible is called.
    if (wrapperField.isAccessible()) {
      throw new IllegalArgumentException(StringLookup.resolveString(23006));
    }

    wrapperField.setAccessible(true);
    try {
      return wrapperField.get(binder);
    } catch (NullPointerException e) {
      throw new IllegalArgumentException(StringLookup.resolveString(23005), e);
    } catch (IllegalAccessException e) {
      throw new IllegalArgumentException(StringLookup.resolveString(23004), e);
    }
  }

  /**
   * Wraps the specified object.
   *
   * @param object Object to wrap
   * @return Wrapped version
   */
  public static RemoteInterface wrap(Object object) {
    return new BinderWrapper(object);
  }
}
