/*
 * Declares an empty abstract class, used as ModelConfigBuilderA's constructor parameter type.
 */
package app.norlalia.proto;

abstract class OptionsBuilderB {
}
