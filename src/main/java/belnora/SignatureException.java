/*
 * GuardException subtype whose constructor only forwards the detail message.
 */
package belnora;

public class SignatureException extends GuardException {
    public SignatureException(String detail) {
        super(detail);
    }
}
