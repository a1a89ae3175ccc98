/*
 * Unchecked GuardException subtype that keeps only its detail message.
 */
package belnora;

public class TamperException extends GuardException {
    public TamperException(String detail) {
        super(detail);
    }
}
