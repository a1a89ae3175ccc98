package inject;

/**
 * Marker type for providers.
 */
public interface ScopedProvider<T> extends javax.inject.Provider<T> {}
