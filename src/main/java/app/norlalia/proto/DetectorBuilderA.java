/*
 * Declares an empty abstract class, used as DetectorBuilderB's constructor parameter type.
 */
package app.norlalia.proto;

abstract class DetectorBuilderA {
}
