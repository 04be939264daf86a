/*
 * Loads a whole ASN.1 object through loadedObject whenever toPrimitive is called. toPrimitive
 * declares no checked exception, so an IOException from loading is rethrown as
 * IllegalStateException with the same message and cause. The static helpers take the elements a
 * MultiStateHolder reads and build Bouncy Castle objects from them: vectorOf copies them into an
 * ASN1EncodableVector, tagged wraps that vector in a BER or DL tagged object, and contentsOf joins
 * OCTET STRING segments into one byte array.
 */
package asn1;

import app.color.MultiStateHolder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.BERTaggedObject;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLTaggedObject;
import support.ObjectVector;

/** What the parsers share: toPrimitive loads the whole object. */
public abstract class LoadingParser implements Asn1Convertible, InMemoryRepresentable {
    @Override
    public ASN1Primitive toPrimitive() {
        try {
            return loadedObject();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    static ASN1EncodableVector vectorOf(MultiStateHolder parser) throws IOException {
        ObjectVector objects = parser.readVector();
        ASN1EncodableVector v = new ASN1EncodableVector(objects.size());
        // Each element is cast to ASN1Encodable. Any other object throws ClassCastException, so
        // the parser must yield only encodables.
        for (Object o : objects) {
            v.add((ASN1Encodable) o);
        }
        return v;
    }

    /** A tagged object of the elements read by [parser]: explicit for one, implicit sequence else. */
    static ASN1Primitive tagged(boolean ber, int tagClass, int tagNo, MultiStateHolder parser) throws IOException {
        ASN1EncodableVector v = vectorOf(parser);
        // One element gives an explicit tag around that element. Zero, two or more elements give
        // an implicit tag over a sequence; for example, three elements become an implicit [tagNo]
        // SEQUENCE of three.
        if (v.size() == 1) {
            return ber ? new BERTaggedObject(true, tagClass, tagNo, v.get(0)) : new DLTaggedObject(true, tagClass, tagNo, v.get(0));
        }
        return ber ? new BERTaggedObject(false, tagClass, tagNo, new BERSequence(v))
                : new DLTaggedObject(false, tagClass, tagNo, new DLSequence(v));
    }

    /** The octets of the OCTET STRING segments read by [parser], joined. */
    static byte[] contentsOf(MultiStateHolder parser) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object o : parser.readVector()) {
            // Any element that is not an OCTET STRING, such as a nested sequence, fails with
            // Asn1Exception naming its class. An empty vector yields an empty array.
            if (!(o instanceof ASN1OctetString)) {
                throw new Asn1Exception("unknown object encountered: " + o.getClass());
            }
            out.write(((ASN1OctetString) o).getOctets());
        }
        return out.toByteArray();
    }
}
