/*
 * RuntimeException-based GuardException subtype carrying nothing beyond its message.
 */
package belnora;

public class DeviceException extends GuardException {
    public DeviceException(String detail) {
        super(detail);
    }
}
