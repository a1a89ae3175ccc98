/*
 * Service exception for a request failure that keeps the request id alongside the description
 * given as its message.
 */
package dk.weldabex.android.mb1.framework.network.exception;

public class InvalidRequestServiceException extends MobileBankServiceException {

    private final String requestId;
    public InvalidRequestServiceException(String requestId, String description) {
        super(description);
        this.requestId = requestId;

    }
}
