/*
 * Declares an empty abstract class, used as OptionsBuilderC's constructor parameter type.
 */
package app.norlalia.proto;

abstract class OptionsBuilderA {
}
