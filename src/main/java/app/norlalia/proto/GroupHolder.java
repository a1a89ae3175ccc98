/*
 * An empty package-private abstract class with no fields or methods, so it cannot be instantiated.
 */
package app.norlalia.proto;

abstract class GroupHolder {
}
