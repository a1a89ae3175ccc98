/*
 * An empty package-private abstract class; BoundingRegionBuilder takes one as an argument it
 * ignores.
 */
package app.norlalia.proto;

abstract class ConfigHolder {
}
