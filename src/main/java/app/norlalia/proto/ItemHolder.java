/*
 * An empty package-private abstract class; LineBuilder takes one as an argument it ignores.
 */
package app.norlalia.proto;

abstract class ItemHolder {
}
