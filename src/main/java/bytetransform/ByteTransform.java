package bytetransform;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The one-way transform under which the app keeps account and group ids on the device
 * (CurrencyTextUtils.decodeString): their SHA-256 digest, so the stored selections and orders
 * match the same id again without keeping the id itself.
 */
public final class ByteTransform {
    private ByteTransform() {
    }

    public static byte[] apply(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
