package textcodec;

import java.nio.charset.StandardCharsets;

/**
 * Text to bytes: the UTF-8 encoding of a string.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
