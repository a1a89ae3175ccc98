/*
 * Unchecked GuardException subtype with a single detail-message constructor.
 */
package belnora;

public class RootException extends GuardException {
    public RootException(String detail) {
        super(detail);
    }
}
