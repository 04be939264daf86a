package seeking;

import java.io.IOException;

/** Input being seeked in: its position and length, and bytes peeked from the position on. */
public interface SeekInput {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length) throws IOException;
}
