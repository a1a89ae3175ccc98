package app.bridge;

/**
 * Has no members; it serves only as a base type.
 */
public abstract class AbstractRecord2 {
}
