/*
 * Single-method contract that maps one Object to another Object.
 */
package app.bridge;

public interface Transformer
{
    Object transform(final Object p0);
}
