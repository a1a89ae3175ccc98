/*
 * Declares an empty abstract class, used as TimestampBuilder's constructor parameter type.
 */
package app.norlalia.proto;

abstract class ResultBuilderA {
}
