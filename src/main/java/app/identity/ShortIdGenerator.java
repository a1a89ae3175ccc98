/*
 * Produces short random identifiers by writing a random UUID into a 17-byte buffer, replacing bits
 * of its first byte with a fixed prefix under a fixed mask, and Base64-encoding the result cut to
 * 22 characters. The mask and prefix are parsed once, in the static block, before any id is made.
 */
package app.identity;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

import belnora.StringLookup;

public class ShortIdGenerator {
    private static final byte variantMask;
    private static final byte variantPrefix;

    static {
        String prefixBits = StringLookup.resolveString(12057);
        // Parsed in radix 2, so the looked-up text must be a binary number within the byte range,
        // or class loading fails with NumberFormatException.
        byte prefix = Byte.parseByte(prefixBits, 2);
        variantPrefix = prefix;

        String maskBits = StringLookup.resolveString(12058);
        byte mask = Byte.parseByte(maskBits, 2);
        variantMask = mask;
    }

    private static String encodeBase64(byte[] bytes) {
        // The 17 bytes encode to more than 22 characters; the first 22 carry 132 bits, which cover
        // all 16 UUID bytes plus the upper four bits of the copied byte.
        return new String(Base64.encode(bytes, 11), Charset.defaultCharset()).substring(0, 22);
    }

    private static byte[] uuidToBytes(UUID uuid, byte[] bytes) {
        // Writes big-endian into the caller's array, which needs at least 16 bytes, and returns
        // that same array.
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return buffer.array();
    }

    public String nextId() {
        UUID uuid = UUID.randomUUID();
        byte[] buffer = new byte[17];
        byte[] bytes = uuidToBytes(uuid, buffer);
        // The original first byte is kept in the spare last slot before the prefix replaces its upper bits.
        byte first = bytes[0];
        bytes[16] = first;
        byte mask = variantMask;
        first = (byte)(first & mask);
        byte prefix = variantPrefix;
        bytes[0] = (byte)(first | prefix);
        return encodeBase64(bytes);
    }
}
