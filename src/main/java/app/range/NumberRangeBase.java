/*
 * Abstract type adding nothing to RangeUtils; subclasses reach its static range helpers through
 * it.
 */
package app.range;

public abstract class NumberRangeBase extends RangeUtils {
}
