/*
 * Holds a reference to the CleanupRegistry given at construction.
 */
package app.common;

public class RegistryHolder {
    private final CleanupRegistry registry;

    public RegistryHolder(CleanupRegistry cleanupRegistry) {
        this.registry = cleanupRegistry;
    }
}
