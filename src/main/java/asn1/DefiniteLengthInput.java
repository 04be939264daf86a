/*
 * Reads exactly length bytes of a value's contents, counting down remaining. When remaining hits
 * zero it calls setParentEofDetect, and later reads return -1.
 */
package asn1;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Contents of a known length. */
public class DefiniteLengthInput extends LimitedInput {
    private final int length;
    private int remaining;

    public DefiniteLengthInput(InputStream in, int length, int limit) {
        super(in, limit);
        if (length < 0) {
            throw new IllegalArgumentException("negative lengths not allowed");
        }
        this.length = length;
        remaining = length;
        // A zero-length value signals the parent at once, since no read would reach the countdown.
        if (length == 0) {
            setParentEofDetect();
        }
    }

    public int getRemaining() {
        return remaining;
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int b = in.read();
        // If the underlying stream ends early, this throws; e.g. length 5 after 2 bytes reports
        // "truncated by 3".
        if (b < 0) {
            throw new EOFException("DEF length " + length + " object truncated by " + remaining);
        }
        if (--remaining == 0) {
            setParentEofDetect();
        }
        return b;
    }

    /** The remaining contents. */
    public byte[] toByteArray() throws IOException {
        // Reads only what is still left, so after partial reads it returns the tail, and a second
        // call returns an empty array.
        byte[] bytes = new byte[remaining];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) read();
        }
        return bytes;
    }
}
