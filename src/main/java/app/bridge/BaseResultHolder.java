/*
 * Empty abstract class with no fields, constructors or methods of its own.
 */
package app.bridge;

public abstract class BaseResultHolder {
}
