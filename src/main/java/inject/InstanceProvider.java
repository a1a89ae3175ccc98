package inject;

import belnora.StringLookup;

/**
 * A {@link n9.a_2} implementation which wraps around an instance of the parameterized type.
 */
public final class InstanceProvider<T> implements ScopedProvider<T> {

  /** Returns a new instance provider.
   *
   * @throws NullPointerException if {@code instance} is null
   */
  public static <T> ScopedProvider<T> of(T instance) {
    // Null is rejected here, so every instance built through this factory returns a non-null
    // value.
    return new InstanceProvider<T>(Preconditions.requireNonNullWithMessage(instance, StringLookup.resolveString(10381)));
  }

  private final T value;

  private InstanceProvider(T value) {
    this.value = value;
  }

  @Override
  public T get() {
    return value;
  }

  /**
   * Built with null directly, bypassing the null check in the factory.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static final InstanceProvider EMPTY = new InstanceProvider(null);
}
