/*
 * Empty package-private abstract class that declares no fields, constructors or methods.
 */
package app.handlers;

abstract class SealedBaseE {
}
