/*
 * Empty abstract base with no members; BoundedMath extends it.
 */
package app.bridge;

abstract class MathBase {
}
