/*
 * GuardException subtype that forwards its detail message to the base class.
 */
package belnora;

public class HookException extends GuardException {
    public HookException(String detail) {
        super(detail);
    }
}
