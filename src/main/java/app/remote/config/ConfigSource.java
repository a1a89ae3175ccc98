package app.remote.config;

import T8.o_2;

/**
 * Produces the request source for loading remote configuration.
 */
public interface ConfigSource {
    o_2 load();
}
