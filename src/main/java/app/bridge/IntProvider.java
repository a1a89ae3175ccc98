package app.bridge;

/**
 * Single-method source of an int value.
 */
public interface IntProvider {
    int getValue();
}
