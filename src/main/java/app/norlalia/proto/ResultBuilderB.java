/*
 * Declares an empty abstract class, used as TimestampBuilderA's constructor parameter type.
 */
package app.norlalia.proto;

abstract class ResultBuilderB {
}
