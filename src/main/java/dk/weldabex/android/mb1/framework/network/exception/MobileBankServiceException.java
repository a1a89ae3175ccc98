/*
 * Checked base type for service failures; the description becomes the message.
 */
package dk.weldabex.android.mb1.framework.network.exception;

public abstract class MobileBankServiceException  extends Exception {

    public MobileBankServiceException(String description) {
        super(description);
    }
}
