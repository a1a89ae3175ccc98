package textcodec;

/**
 * Bytes to text: two lower-case hex digits per byte.
 */
public final class CharCodec {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private CharCodec() {
    }

    public static char[] toChars(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS[b >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
        }
        return chars;
    }
}
