/*
 * Service exception for a client-version failure; its description becomes the exception message.
 */
package dk.weldabex.android.mb1.framework.network.exception;

public class InvalidClientVersionServiceException extends MobileBankServiceException {
    public InvalidClientVersionServiceException(String description) {
        super(description);
    }
}
