/*
 * Unchecked GuardException subtype; it adds only the detail-message constructor.
 */
package belnora;

public class DebugException extends GuardException {
    public DebugException(String detail) {
        super(detail);
    }
}
