/*
 * Unchecked GuardException subtype that only forwards its detail message upward.
 */
package belnora;

public class CertificateCheckException extends GuardException {
    public CertificateCheckException(String detail) {
        super(detail);
    }
}
