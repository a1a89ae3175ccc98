package app.useragent;

public abstract class SdkInfo {

    // Returns null when the version class is missing at runtime
    public static String getSdkVersion() {
        try {
            return versions.RuntimeVersion.CURRENT.toString();
        } catch (final NoClassDefFoundError unused) {
            return null;
        }
    }
}
