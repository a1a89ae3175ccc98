/*
 * Service exception for a biometric failure; its description becomes the message.
 */
package dk.weldabex.android.mb1.framework.network.exception;

public class InvalidBiometricException extends MobileBankServiceException {

    public InvalidBiometricException(String description) {
        super(description);
    }
}
