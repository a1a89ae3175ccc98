/*
 * Service exception for an unauthorized call; its description becomes the message.
 */
package dk.weldabex.android.mb1.framework.network.exception;

public class UnauthorizedException extends MobileBankServiceException {

    public UnauthorizedException(String description) {
        super(description);
    }
}
