/*
 * Abstract class with no fields or methods, so subclasses inherit nothing from it.
 */
package app.handlers;

public abstract class EventBase {
}
