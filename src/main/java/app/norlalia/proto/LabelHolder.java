/*
 * An empty package-private abstract class; GroupBuilder takes one as an argument it ignores.
 */
package app.norlalia.proto;

abstract class LabelHolder {
}
