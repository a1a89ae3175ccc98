/*
 * Unchecked root of the exception types here; it keeps only a message.
 */
package belnora;

public class GuardException extends RuntimeException {
    public GuardException(String detail) {
        super(detail);
    }
}
