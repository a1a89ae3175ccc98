/*
 * GuardException subtype whose only addition is a message-forwarding constructor.
 */
package belnora;

public class EmulatorException extends GuardException {
    public EmulatorException(String detail) {
        super(detail);
    }
}
