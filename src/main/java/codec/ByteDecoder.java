// The attestation code's byte decoder: reads bytes as UTF-8 text.
package codec;

import java.nio.charset.StandardCharsets;

public final class ByteDecoder {
    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
