package asn1;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Indefinite-length contents: they end at the end-of-contents octets 00 00. */
public class IndefiniteLengthInput extends LimitedInput {
    private int b1;
    private int b2;
    private boolean eofReached;
    /** Whether 00 00 ends the contents now; off while an element's tag and contents are read. */
    public boolean eofOn00 = true;

    public IndefiniteLengthInput(InputStream in, int limit) throws IOException {
        super(in, limit);
        b1 = in.read();
        b2 = in.read();
        if (b2 < 0) {
            throw new EOFException();
        }
        checkForEof();
    }

    public boolean checkForEof() {
        if (!eofReached && eofOn00 && b1 == 0 && b2 == 0) {
            eofReached = true;
            setParentEofDetect();
        }
        return eofReached;
    }

    @Override
    public int read() throws IOException {
        if (checkForEof()) {
            return -1;
        }
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        int v = b1;
        b1 = b2;
        b2 = b;
        return v;
    }
}
