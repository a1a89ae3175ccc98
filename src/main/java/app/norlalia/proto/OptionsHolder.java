/*
 * An empty package-private abstract class; the ElementList, ScoredSpan and TextBlock builders take
 * one as an argument they ignore.
 */
package app.norlalia.proto;

abstract class OptionsHolder {
}
