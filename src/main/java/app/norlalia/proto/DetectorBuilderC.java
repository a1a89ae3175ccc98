/*
 * Declares an empty abstract class, used as ResultBuilder's constructor parameter type.
 */
package app.norlalia.proto;

abstract class DetectorBuilderC {
}
