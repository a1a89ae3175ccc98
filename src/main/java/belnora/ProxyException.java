/*
 * GuardException subtype that adds nothing beyond passing its message upward.
 */
package belnora;

public class ProxyException extends GuardException {
    public ProxyException(String detail) {
        super(detail);
    }
}
