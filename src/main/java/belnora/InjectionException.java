/*
 * Unchecked GuardException subclass carrying only the given detail text.
 */
package belnora;

public class InjectionException extends GuardException {
    public InjectionException(String detail) {
        super(detail);
    }
}
