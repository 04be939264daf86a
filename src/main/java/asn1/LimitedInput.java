package asn1;

import java.io.InputStream;

/** The contents of one ASN.1 object, read from the enclosing input. */
public abstract class LimitedInput extends InputStream {
    protected final InputStream in;
    protected final int limit;

    protected LimitedInput(InputStream in, int limit) {
        this.in = in;
        this.limit = limit;
    }

    /** This object's contents are read: an enclosing indefinite-length input may now end. */
    protected void setParentEofDetect() {
        if (in instanceof IndefiniteLengthInput) {
            IndefiniteLengthInput parent = (IndefiniteLengthInput) in;
            parent.eofOn00 = true;
            parent.checkForEof();
        }
    }
}
