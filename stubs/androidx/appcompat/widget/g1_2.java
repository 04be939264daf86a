// Stands in for the attestation library's AuthorizationList parser (a shrunk name no package
// serves): reads the list's tagged [n] entries into a map by tag number.
package androidx.appcompat.widget;

import java.util.TreeMap;

import app.tagged.Asn1Sequence;
import app.tagged.Asn1Tagged;
import app.tagged.Asn1Value;

public final class g1_2 {
    public final TreeMap<Integer, Asn1Value> entries = new TreeMap<>();

    public g1_2(Asn1Sequence list) {
        for (int i = 0; i < list.size(); i++) {
            Asn1Tagged entry = (Asn1Tagged) list.get(i);
            entries.put(entry.tagNumber, entry.value);
        }
    }
}
