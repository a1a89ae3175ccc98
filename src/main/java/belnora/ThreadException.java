/*
 * GuardException subclass whose constructor just forwards the detail message.
 */
package belnora;

public class ThreadException extends GuardException {
    public ThreadException(String detail) {
        super(detail);
    }
}
