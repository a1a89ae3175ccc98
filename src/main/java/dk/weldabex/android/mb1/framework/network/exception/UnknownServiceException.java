package dk.weldabex.android.mb1.framework.network.exception;

/**
 * Service failure that keeps a numeric error code apart from its description.
 */
public class UnknownServiceException extends MobileBankServiceException {

    private final int errorCode;

    public UnknownServiceException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The HTTP status the failure came with (the error code). */
    public int getStatusCode() {
        return errorCode;
    }
}
