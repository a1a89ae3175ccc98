/*
 * Declares an empty abstract class, used as ElementBuilderB's constructor parameter type.
 */
package app.norlalia.proto;

abstract class BoundingBoxBase {
}
