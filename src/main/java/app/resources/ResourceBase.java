/*
 * Declares an empty package-private abstract base that is both Closeable and AutoCloseable.
 */
package app.resources;

import java.io.Closeable;

abstract class ResourceBase implements Closeable, AutoCloseable {
}
