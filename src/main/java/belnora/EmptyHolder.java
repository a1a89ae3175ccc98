/*
 * Declares no fields or methods; it has only the implicit no-argument constructor.
 */
package belnora;

public class EmptyHolder {
}
