package resources;

/**
 * Values that stand for "no resource" where a resource id is read with a fallback.
 */
public final class ResourceDefaults {
    /** No resource: 0 is never a valid resource id. */
    public static final int DEFAULT_RESOURCE_ID = 0;

    private ResourceDefaults() {
    }
}
