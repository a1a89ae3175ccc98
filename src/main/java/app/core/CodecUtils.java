/*
 * Converts bytes to and from Base64, hex characters and UTF-8, and makes random bytes, all through
 * one stateless Codec object held in the static codec field. The outer class's static helpers and
 * the many alias methods only forward to bytesToHex, encodeUtf8 and the Base64 methods. Those
 * Base64 methods wrap android.util.Base64 with flag 0 or flag 2. Hex conversion maps each byte to
 * two characters from a table resolved at call time, and hexToBytes turns pairs of hex digits back
 * into bytes.
 */
package app.core;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.security.SecureRandom;

import kotlin.text.Charsets;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public abstract class CodecUtils {
    /**
     * Codec keeps no fields, so this one shared object serves every caller.
     */
    public static final Codec codec = new Codec(null);
    public static final char[] toHexChars(byte[] bytes) {
        return codec.bytesToHex(bytes);
    }

    /** {@link #toHexChars(byte[])} under the name callers use. */
    public static final char[] encode(byte[] bytes) {
        return toHexChars(bytes);
    }

    public static final class Codec {
        private Codec() {
        }

        public /* synthetic */ Codec(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String encodeBase64(byte[] input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(2373));
            // Flag 0 is Base64.DEFAULT. Unlike the flag-2 forms, it breaks long output into lines
            // that end in a newline.
            String encoded = Base64.encodeToString(input, 0);
            Intrinsics.checkNotNullExpressionValue(encoded, StringLookup.resolveString(2374));
            return encoded;
        }

        /** The names the stored-data crypto uses: the one-line (NO_WRAP) forms above. */
        public final byte[] decodeBytes(byte[] input) {
            return decodeBase64NoWrapBytes(input);
        }

        public final byte[] decodeString(String input) {
            return decodeBase64NoWrap(input);
        }

        public final String encodeToString(byte[] input) {
            return encodeBase64NoWrap(input);
        }

        public final byte[] decodeBase64(String input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(2368));
            // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
            byte[] base64Bytes = Base64.decode(input, 0);
            Intrinsics.checkNotNullExpressionValue(base64Bytes, StringLookup.resolveString(2369));
            return base64Bytes;
        }

        public final byte[] decodeBase64NoWrap(String input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(2364));
            byte[] base64NoWrap = Base64.decode(input, 2);
            Intrinsics.checkNotNullExpressionValue(base64NoWrap, StringLookup.resolveString(2365));
            return base64NoWrap;
        }

        public final byte[] decodeBase64NoWrapBytes(byte[] input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(2366));
            byte[] base64NoWrapBytes = Base64.decode(input, 2);
            Intrinsics.checkNotNullExpressionValue(base64NoWrapBytes, StringLookup.resolveString(2367));
            return base64NoWrapBytes;
        }

        public final String encodeBase64NoWrap(byte[] input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(2371));
            String base64NoWrap = Base64.encodeToString(input, 2);
            Intrinsics.checkNotNullExpressionValue(base64NoWrap, StringLookup.resolveString(2372));
            return base64NoWrap;
        }

        public final byte[] hexToBytes(char[] chars) {
            Intrinsics.checkNotNullParameter(chars, StringLookup.resolveString(2370));
            // Two hex digits make one byte, so the input must hold an even number of characters.
            // With an odd count the loop reads past the end and throws.
            byte[] bytes = new byte[chars.length / 2];
            for (int i = 0; i < chars.length; i += 2) {
                // The high digit is shifted four bits and added to the low digit: for '3','c' that
                // is 3*16 + 12 = 60. Character.digit accepts both upper and lower case.
                bytes[i / 2] = (byte) ((Character.digit(chars[i], 16) << 4) + Character.digit(chars[i + 1], 16));
            }
            return bytes;
        }

        public final byte[] randomBytes(int numBytes) {
            // A new SecureRandom is made on each call. A negative count throws
            // NegativeArraySizeException when the array is allocated.
            SecureRandom secureRandom = new SecureRandom();
            byte[] bytes = new byte[numBytes];
            secureRandom.nextBytes(bytes);
            return bytes;
        }

        public final byte[] newRandomKey() {
            return randomBytes(16);
        }

        /** {@link #bytesToHex} under the names the credential store and biometric enrolment use. */
        public final char[] toHexChars(byte[] input) {
            return bytesToHex(input);
        }

        public final char[] toChars(byte[] input) {
            return bytesToHex(input);
        }

        /** {@link #encodeUtf8} under the name biometric enrolment uses. */
        public final byte[] toBytes(char[] chars) {
            return encodeUtf8(chars);
        }

        public final char[] bytesToHex(byte[] input) {
            Intrinsics.checkNotNullParameter(input, StringLookup.resolveString(2377));
            // The table is resolved on every call and indexed by nibble values 0..15, so it must
            // hold at least 16 characters.
            char[] hexCharsLookup = StringLookup.resolveString(2378).toCharArray();
            Intrinsics.checkNotNullExpressionValue(hexCharsLookup, StringLookup.resolveString(2379));
            // Each input byte gives two output characters, so empty input gives an empty array.
            char[] result = new char[input.length * 2];
            int index = 0;
            for (byte b : input) {
                // Masking with 255 turns the signed byte into 0..255. Byte -1 becomes 255, so both
                // nibbles index entry 15, while byte 60 gives entries 3 and 12.
                int i = b & 255;
                result[index * 2] = hexCharsLookup[i >>> 4];
                result[(index * 2) + 1] = hexCharsLookup[i & 15];
                index++;
            }
            return result;
        }

        public final byte[] encodeUtf8(char[] chars) {
            Intrinsics.checkNotNullParameter(chars, StringLookup.resolveString(2375));
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The characters go through a UTF-8 encoder straight into memory and are never turned
            // into a String.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, Charsets.UTF_8.newEncoder());
            PrintWriter writer = new PrintWriter(outputStreamWriter);
            writer.print(chars);
            // Closing flushes the writer chain. Without it, bytes still buffered in the writers
            // would not reach outputStream.
            writer.close();
            byte[] byteArray = outputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, StringLookup.resolveString(2376));
            return byteArray;
        }
    }
}
