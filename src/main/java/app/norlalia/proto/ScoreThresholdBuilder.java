/*
 * Declares an empty abstract class, used as TextBlockBuilderC's constructor parameter type.
 */
package app.norlalia.proto;

abstract class ScoreThresholdBuilder {
}
