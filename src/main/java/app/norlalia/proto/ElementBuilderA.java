/*
 * Declares an empty abstract class, used as the constructor parameter type of
 * DetectorParamsBuilder and ElementBuilderC.
 */
package app.norlalia.proto;

abstract class ElementBuilderA {
}
