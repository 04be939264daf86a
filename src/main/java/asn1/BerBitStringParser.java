package asn1;

import app.color.MultiStateHolder;
import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERBitString;

/** A constructed BIT STRING: its segments joined. */
public class BerBitStringParser extends LoadingParser {
    private final MultiStateHolder parser;

    public BerBitStringParser(MultiStateHolder parser) {
        this.parser = parser;
    }

    @Override
    public ASN1Primitive loadedObject() throws IOException {
        return new BERBitString(contentsOf(parser, true), 0);
    }
}
