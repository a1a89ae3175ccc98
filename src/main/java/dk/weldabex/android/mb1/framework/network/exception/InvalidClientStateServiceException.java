/*
 * Service exception for a client-state failure; its description becomes the message.
 */
package dk.weldabex.android.mb1.framework.network.exception;

public class InvalidClientStateServiceException extends MobileBankServiceException {

    public InvalidClientStateServiceException(String description) {
        super(description);
    }
}
