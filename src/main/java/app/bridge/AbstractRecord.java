/*
 * Abstract base type in the bridge package, with no members or behaviour of its own.
 */
package app.bridge;

public abstract class AbstractRecord {
}
