/*
 * An empty package-private abstract class; SourceRefBuilder takes one as an argument it ignores.
 */
package app.norlalia.proto;

abstract class ResultHolder {
}
