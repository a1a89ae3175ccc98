/*
 * Declares an empty abstract class, used as LineBuilderB's constructor parameter type.
 */
package app.norlalia.proto;

abstract class LineBuilderA {
}
