// The decoder of the attestation's provisioning information (a CBOR map): reads integers, byte and text strings and maps, one top-level item per next().
package app.errors;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import items.Asn1Constructed;
import items.Asn1Int;
import items.Asn1Long;
import items.Asn1Object;

public final class CborReader {
    private final DataInputStream in;

    public CborReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    /** The next item, or null at the end of the input. */
    public Asn1Object next() throws IOException {
        // Null is returned only when the input ends before an item's initial byte; input ending
        // inside an item throws EOFException from DataInputStream.
        int initial = in.read();
        return initial < 0 ? null : item(initial);
    }

    private Asn1Object item(int initial) throws IOException {
        // The initial byte splits into a 3-bit major type and 5-bit additional info; e.g. 0xA2
        // gives major 5 (map) with info 2, so two key/value pairs follow.
        int major = initial >> 5;
        int info = initial & 0x1F;
        long argument = argument(info);
        switch (major) {
            case 0:
            case 1:
                // Major type 1 stores -1 - n, so argument 9 decodes to -10.
                long value = major == 0 ? argument : -1 - argument;
                // Only an 8-byte argument (info 27) becomes an Asn1Long; shorter ones become
                // BigInteger-backed Asn1Int.
                return info == 27 ? new Asn1Long(value) : new Asn1Int(BigInteger.valueOf(value));
            case 2:
                // The bytes are read as an unsigned number and written in lowercase hex; e.g. 01
                // 0A gives "10a".
                return new Asn1Object(new BigInteger(1, bytes(argument)).toString(16));
            case 3:
                return new Asn1Object(new String(bytes(argument), StandardCharsets.UTF_8));
            case 5:
                List<Asn1Object> keys = new ArrayList<>();
                Map<Asn1Object, Asn1Object> map = new LinkedHashMap<>();
                // The argument counts pairs. Keys keep arrival order in both the list and the
                // LinkedHashMap. A repeated key appears twice in the list, but only its last value
                // stays in the map.
                for (long i = 0; i < argument; i++) {
                    // Nested items use readUnsignedByte, so input ending inside a map throws
                    // EOFException rather than returning null.
                    Asn1Object key = item(in.readUnsignedByte());
                    keys.add(key);
                    map.put(key, item(in.readUnsignedByte()));
                }
                return new Asn1Constructed(keys, map);
            // Arrays (4), tags (6) and simple or float values (7) are rejected here.
            default:
                throw new IOException("unsupported item type " + major);
        }
    }

    private long argument(int info) throws IOException {
        // Info below 24 is the value itself. Info 24 to 27 read 1, 2, 4 or 8 big-endian bytes, and
        // 28 to 31 throw.
        if (info < 24) return info;
        switch (info) {
            case 24: return in.readUnsignedByte();
            case 25: return in.readUnsignedShort();
            // The mask keeps a 4-byte argument unsigned.
            case 26: return in.readInt() & 0xFFFFFFFFL;
            case 27: return in.readLong();
            default: throw new IOException("indefinite or reserved length " + info);
        }
    }

    private byte[] bytes(long length) throws IOException {
        byte[] bytes = new byte[(int) length];
        // readFully throws EOFException if fewer bytes remain than the item's length.
        in.readFully(bytes);
        return bytes;
    }
}
