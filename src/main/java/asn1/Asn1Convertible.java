package asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/** A parsed ASN.1 object or a parser of one, as a Bouncy Castle primitive. */
public interface Asn1Convertible {
    ASN1Primitive toPrimitive();
}
