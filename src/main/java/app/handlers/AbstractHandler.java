/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package app.handlers;

public abstract class AbstractHandler {
}
