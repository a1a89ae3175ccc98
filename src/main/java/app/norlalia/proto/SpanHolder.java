/*
 * An empty package-private abstract class; ValidatedTextBuilder takes one as an argument it
 * ignores.
 */
package app.norlalia.proto;

abstract class SpanHolder {
}
