/*
 * Singleton that reads one value per key from a classpath properties resource and caches it.
 * loadProperty checks the cache first. On a miss it formats a resource path from the key, loads
 * the properties, logs the outcome, and falls back to a default string if no value was found.
 * Every result, the fallback included, goes into a ConcurrentHashMap shared by all callers of the
 * single instance.
 */
package app.auth2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import belnora.StringLookup;

import com.google.android.gms.common.util.IOUtils;

public class ConfigLoader {
    /**
     * Maps each key to its resolved value, filled the first time that key is looked up.
     */
    private final ConcurrentHashMap cache;
    private static final TagLogger logger;
    private static final ConfigLoader INSTANCE;

    static {
        logger = new TagLogger(StringLookup.resolveString(8380), StringLookup.resolveString(8381));
        INSTANCE = new ConfigLoader();
    }

    protected ConfigLoader() {
        this.cache = new ConcurrentHashMap();
    }

    public static ConfigLoader getInstance() {
        return ConfigLoader.INSTANCE;
    }

    // Reads the value from a bundled properties resource, falling back to a default and caching the result
    public String loadProperty(final String s) {
        final String resolvedString = StringLookup.resolveString(8382);
        // A null or empty key throws IllegalArgumentException here, before the map is touched.
        Preconditions.checkNotEmptyObject(s, StringLookup.resolveString(8383));
        final String resolvedString2 = StringLookup.resolveString(8384);
        final String resolvedString3 = StringLookup.resolveString(8385);
        // The check and the later put are separate steps. Two threads that miss together both read
        // the resource, and the later put wins.
        if (this.cache.containsKey(s)) {
            final String s2 = (String) this.cache.get(s);
            return s2;
        }
        final Properties properties = new Properties();
        String property = null;
        InputStream inputStream = null;
        try {
            final String findResourceName = StringLookup.resolveString(8386);
            // A missing resource gives null and takes the warning branch instead of throwing.
            inputStream = ConfigLoader.class.getResourceAsStream(String.format(findResourceName, s));
            if (inputStream != null) {
                properties.load(inputStream);
                property = properties.getProperty(StringLookup.resolveString(8387), null);
                final TagLogger logger = ConfigLoader.logger;
                final String value = String.valueOf(s);
                final String value2 = String.valueOf(property);
                logger.logVerbose(resolvedString, new StringBuilder(12 + value.length() + value2.length()).append(s).append(resolvedString2).append(property).toString());
            }
            else {
                final TagLogger logger2 = ConfigLoader.logger;
                final String value3 = String.valueOf(s);
                logger2.logWarning(resolvedString, new StringBuilder(43 + value3.length()).append(resolvedString3).append(s).toString());
            }
        }
        catch (IOException ex) {
            // A read failure is logged with its cause and leaves the value null, so the fallback
            // below applies.
            final TagLogger logger3 = ConfigLoader.logger;
            final String value4 = String.valueOf(s);
            logger3.logErrorWithCause(resolvedString, new StringBuilder(43 + value4.length()).append(resolvedString3).append(s).toString(), (Throwable)ex);
        }
        finally {
            if (inputStream != null) {
                // Closing in finally releases the stream after both a successful load and a failed
                // one.
                IOUtils.closeQuietly(inputStream);
            }
        }
        // Reached when the resource is missing, the read fails, or the file lacks the property.
        // The fallback is cached too, so that key never reads the resource again.
        if (property == null) {
            ConfigLoader.logger.logDebug(resolvedString, StringLookup.resolveString(8388));
            property = StringLookup.resolveString(8389);
        }
        this.cache.put(s, property);
        return property;
    }
}
