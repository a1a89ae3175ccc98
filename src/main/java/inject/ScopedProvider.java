package inject;

/**
 * Marker type for providers.
 */
public interface ScopedProvider<T> extends n9.a_2<T> {}
