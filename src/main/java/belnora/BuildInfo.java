/*
 * Compile-time constants; classes that use them inline the values, so changing one means
 * rebuilding those classes.
 */
package belnora;

public final class BuildInfo {
    public static final String VERSION_NAME = "8.0.2";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_FLAG = false;
    public static final String SECURE_ROM_KEY = "no.promon.shield.sdk.secure_app_rom";
}
