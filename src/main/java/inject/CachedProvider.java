package inject;

import belnora.StringLookup;

/**
 * A {@link n9.a_2} that caches the value produced from a factory.
 *
 * @param <T> the type of the instance.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CachedProvider<T> implements javax.inject.Provider<T> {
  private static final Object UNINITIALIZED = new Object();
  private volatile javax.inject.Provider<T> provider;
  private volatile Object value = UNINITIALIZED;

  private CachedProvider(javax.inject.Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
  @Override
  public T get() {
    // Double-checked read: the volatile field is read once outside the lock and again inside it,
    // so the factory runs at most once.
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          // If the factory call throws, value stays uninitialized and the provider is kept, so a
          // later get retries.
          value = reuseOrCheck(value, (T) provider.get());

          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          provider = null;

          result = value;
        }
      }
    }
    return (T) result;
  }

  // Accepts a new value only while nothing is cached or when it is the same instance; a different
  // instance throws.
  public static Object reuseOrCheck(Object current, Object newValue) {
    if (current != UNINITIALIZED) {
      if (current != newValue) {
        throw new IllegalStateException(StringLookup.resolveString(10397)
                + current + StringLookup.resolveString(10398) + newValue + StringLookup.resolveString(10399));
      } else {
        return newValue;
      }
    } else {
      return newValue;
    }
  }

  /**
   * Returns a {@link n9.a_2} that caches the value from the given delegate provider.
   *
   * @throws NullPointerException if {@code delegateProvider} is null
   */
  public static <T> javax.inject.Provider<T> of(javax.inject.Provider<T> delegateProvider) {
    Preconditions.requireNonNull(delegateProvider);
    // Wrapping an existing caching provider again would add a second lock with no benefit.
    if (delegateProvider instanceof CachedProvider) {
      return delegateProvider;
    }
    return new CachedProvider<T>(delegateProvider);
  }
}
