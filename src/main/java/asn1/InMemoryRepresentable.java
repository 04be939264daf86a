package asn1;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;

/** A parser that can read the rest of its object into memory. */
public interface InMemoryRepresentable {
    ASN1Primitive loadedObject() throws IOException;
}
