/*
 * Turns a parsed attestation record into plain fields. The constructor walks an ASN.1 sequence by
 * position, storing versions, security levels, a decoded challenge and two g1_2 lists. If extra
 * bytes are given, it then decodes them with CborReader and copies the integer-keyed entries of
 * the first item into an AttestationProvisioningConfig. Every read is guarded, so malformed input
 * leaves fields null or at their defaults instead of throwing. A second constructor builds a
 * record from a single name and marks it verified.
 */
package io.seon.androidsdk.service;

import androidx.appcompat.widget.g1_2;

import codec.ByteDecoder;
import app.errors.CborReader;
import items.Asn1Constructed;
import items.Asn1Int;
import items.Asn1Long;
import items.Asn1Object;
import app.tagged.Asn1Bytes;
import app.tagged.Asn1Enumerated;
import app.tagged.Asn1Integer;
import app.tagged.Asn1Sequence;
import app.tagged.Asn1Text;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class AttestationInfo {

    public String challenge = null;
    public final ArrayList names;

    /**
     * Created with argument 0 by both constructors; only the byte-parsing path fills it further.
     */
    public final AttestationProvisioningConfig config;
    /**
     * False for a record parsed from a sequence, and true only for one built from a name.
     */
    public final Boolean verified;

    public AttestationGenerator$RootCertIssuer issuer;
    public Integer attestationSecurityLevel;
    public Integer attestationVersion;
    public String attestationChallenge;
    public Integer keymasterSecurityLevel;
    public Integer keymasterVersion;
    public g1_2 softwareEnforced;
    public g1_2 teeEnforced;
    public ArrayList entries;

    /**
     * Only the issuer is stored as given; the sequence and bytes are read here and not kept. Index
     * 5 and any index above 7 are ignored.
     */
    public AttestationInfo(Asn1Sequence asn1Sequence, AttestationGenerator$RootCertIssuer rootCertIssuer, Asn1Bytes asn1Bytes) {

        names = new ArrayList();
        config = new AttestationProvisioningConfig(0);
        issuer = rootCertIssuer;
        // Each element of the sequence is read by its index; a failing element is skipped
        for (int i = 0; i < asn1Sequence.size(); i++) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i != 6) {
                                    if (i != 7) {
                                        continue;
                                    }
                                    try {
                                        Asn1Sequence teeEnforcedList = (Asn1Sequence) asn1Sequence.get(7);
                                        // Built only when the attestation security level is
                                        // nonzero. If that level was never read, unboxing the null
                                        // Integer throws, the catch swallows it and teeEnforced
                                        // stays null. Index 1 is always visited before index 7, so
                                        // a level read from this sequence is already set here.
                                        teeEnforced = this.attestationSecurityLevel == 0 ? null : new g1_2(teeEnforcedList);
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    try {
                                        softwareEnforced = new g1_2((Asn1Sequence) (asn1Sequence.get(6)));
                                    } catch (Exception ignored) {
                                    }
                                }
                            } else {
                                try {
                                    attestationChallenge = ByteDecoder.decode(Asn1Text.from(asn1Sequence.get(4)).bytes);
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            try {
                                Asn1Enumerated securityLevel = (Asn1Enumerated) asn1Sequence.get(3);
                                // The enumerated bytes are read as a signed big-endian number, so
                                // bytes {0x01} give 1 and {0xFF} gives -1.
                                keymasterSecurityLevel = new BigInteger(securityLevel.bytes).intValue();
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        try {
                            keymasterVersion = ((Asn1Integer) asn1Sequence.get(2)).getValue().intValue();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    try {
                        Asn1Enumerated securityLevel = (Asn1Enumerated) asn1Sequence.get(1);
                        attestationSecurityLevel = new BigInteger(securityLevel.bytes).intValue();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                try {
                    attestationVersion = ((Asn1Integer) asn1Sequence.get(0)).getValue().intValue();
                } catch (Exception ignored) {
                }
            }
        }
        // Without these bytes, config keeps only what its constructor set.
        if (asn1Bytes != null) {
            try {
                byte[] bytes = asn1Bytes.bytes;
                CborReader cborReader = new CborReader(new ByteArrayInputStream(bytes));
                LinkedList list = new LinkedList();
                // Reads items until the reader returns null, and only the first is used below. If
                // no item is read, list.get(0) throws and the outer catch logs it.
                while (true) {
                    Asn1Object decode = cborReader.next();
                    if (decode == null) {
                        break;
                    }
                    list.add(decode);
                }
                // The first decoded item is a map keyed by integers
                Asn1Constructed asn1Constructed = (Asn1Constructed) list.get(0);
                Iterator it = asn1Constructed.keys.iterator();
                while (it.hasNext()) {
                    Asn1Object asn1Object = (Asn1Object) it.next();
                    try {
                        // A key that is not an Asn1Int, or whose value has the wrong type, fails
                        // only this entry, which is logged and skipped while the loop continues.
                        int intValue = ((Asn1Int) asn1Object).value.intValue();
                        if (intValue != 1) {
                            if (intValue != 3) {
                                if (intValue != 4) {
                                    // Keys other than 1, 3 and 4, including 2, are kept as
                                    // strings. For example, key 7 with value V becomes the entry
                                    // "7" mapped to String.valueOf(V).
                                    config.otherValues.put(String.valueOf(intValue), String.valueOf(asn1Constructed.map.get(asn1Object)));
                                } else {
                                    config.keyFourValue = ((Asn1Long) asn1Constructed.map.get(asn1Object)).value;
                                }
                            } else {
                                config.keyThreeValue = ((Asn1Long) asn1Constructed.map.get(asn1Object)).value;
                            }
                        } else {
                            config.keyOneValue = ((Asn1Int) asn1Constructed.map.get(asn1Object)).value.intValue();
                        }
                    } catch (Exception e) {
                        Logger.error("prov-l", e);
                    }
                }
            } catch (Throwable th) {
                // Catching Throwable means even errors during decoding leave the object built,
                // with whatever fields were already set.
                Logger.error("prov", th);
            }
        }
        this.verified = false;
    }

    /**
     * Leaves issuer and every parsed field null.
     */
    public AttestationInfo(String name) {
        this.config = new AttestationProvisioningConfig(0);
        this.names = new ArrayList();
        this.names.add(name);
        this.verified = true;
    }
}
