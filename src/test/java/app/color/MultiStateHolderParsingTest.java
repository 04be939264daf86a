/*
 * Tests one holder class whose constructors set it up for different jobs: parsing HTTP status
 * lines, rendering a JSON path stack, building an ordered map, reading an ASN.1 stream, splitting
 * strings, looking up lazy-list intervals and keys, seeking in a transport stream, building RTSP
 * requests, floor lookup over a sparse array, and a rectangle tree packed into long arrays. Where
 * no builder exists, a test fills the public fields primary, secondary and number by hand and then
 * checks the result through the holder's own methods. The private helpers at the end supply a
 * descriptor, the ASN.1 reader, synthetic transport-stream packets and an in-memory seek input.
 */
package app.color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.SparseArray;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.ProtocolException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import asn1.Asn1Exception;
import asn1.DefiniteLengthInput;
import bits.NodeMasks;
import content.ItemContent;
import descriptors.Descriptor;
import descriptors.StructureKinds;
import jsonpath.PathMarkers;
import kotlin.ranges.IntRange;
import lazylist.DefaultKey;
import lazystate.IntervalHolder;
import media.PtsAdjuster;
import rtsp.RtspClient;
import seeking.SeekInput;
import seeking.TimestampSearchResult;

/** The holder's parsing, formatting and data-structure kinds, driven as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class MultiStateHolderParsingTest {

    @Test
    public void statusLineParsesAndRebuilds() throws Exception {
        // Rebuilding gives back the exact input line, so parsing and toString agree on protocol,
        // code and message.
        assertEquals("HTTP/1.1 404 Not Found", MultiStateHolder.parseStatusLine("HTTP/1.1 404 Not Found").toString());
        // An ICY status line is accepted: its code is kept and toString reports it as HTTP/1.0.
        MultiStateHolder icy = MultiStateHolder.parseStatusLine("ICY 200 OK");
        assertEquals(200, icy.number);
        assertEquals("HTTP/1.0 200 OK", icy.toString());
        // A four-digit code and an unsupported HTTP version both fail with ProtocolException and
        // return no partial result.
        assertThrows(ProtocolException.class, () -> MultiStateHolder.parseStatusLine("HTTP/1.1 2000"));
        assertThrows(ProtocolException.class, () -> MultiStateHolder.parseStatusLine("HTTP/2.0 200 OK"));
    }

    @Test
    public void jsonPathRendersFramesAndGrows() {
        // The stack is filled by hand. primary holds one entry per nesting level, secondary holds
        // that level's index (-1 where none applies), and number 3 makes all four frames live.
        MultiStateHolder path = new MultiStateHolder(2, (short) 0);
        path.primary = new Object[] {descriptor(StructureKinds.CLASS), descriptor(StructureKinds.LIST), "key", PathMarkers.TOMBSTONE};
        path.secondary = new int[] {1, 2, -1, -1};
        path.number = 3;
        // The class frame with index 1 renders its second element name as ".b". The list frame
        // with index 2 renders "[2]", the string frame renders a quoted map key, and the tombstone
        // frame adds nothing.
        assertEquals("$.b[2]['key']", path.toString());
        // resize grows both arrays from 4 to 6 slots and fills the new index slots with -1, so new
        // frames start without an index.
        path.resize();
        assertEquals(6, ((Object[]) path.primary).length);
        assertArrayEquals(new int[] {1, 2, -1, -1, -1, -1}, (int[]) path.secondary);
    }

    @Test
    public void mapBuilderKeepsOrderAndReportsDuplicates() {
        MultiStateHolder builder = new MultiStateHolder(1, 10);
        builder.put("a", 1);
        builder.putAll(Collections.singletonMap("b", 2).entrySet());
        builder.put("c", 3);
        // With no repeated key, buildMap(true) returns the entries in the order they were put.
        assertEquals("{a=1, b=2, c=3}", builder.buildMap(true).toString());
        // The builder stays usable after a build. Once "a" is put a second time, buildMap(false)
        // keeps the later value 4, while buildMap(true) rejects the duplicate key.
        builder.put("a", 4);
        assertEquals(4, builder.buildMap(false).get("a"));
        assertThrows(IllegalArgumentException.class, () -> builder.buildMap(true));
        assertThrows(NullPointerException.class, () -> builder.put(null, 1));
    }

    @Test
    public void asn1StreamReadsDefiniteAndIndefiniteObjects() throws Exception {
        // SEQUENCE { INTEGER 5, OCTET STRING "hi", [0] { BOOLEAN TRUE } }, then BER SEQUENCE { NULL }.
        List<Object> objects = reader(Hex.decode("300c020105040268" + "69a0030101ff" + "308005000000")).readVector();
        // readVector returns one object per top-level element until the input ends: here a
        // definite-length sequence and an indefinite-length one.
        assertEquals(2, objects.size());
        ASN1Sequence der = (ASN1Sequence) objects.get(0);
        assertEquals(BigInteger.valueOf(5), ((ASN1Integer) der.getObjectAt(0)).getValue());
        assertEquals("hi", new String(((ASN1OctetString) der.getObjectAt(1)).getOctets()));
        // The [0] tag wraps its BOOLEAN explicitly, so the inner value is reached through
        // getExplicitBaseObject.
        assertEquals(ASN1Boolean.TRUE, ((ASN1TaggedObject) der.getObjectAt(2)).getExplicitBaseObject());
        // The indefinite-length encoding comes back as a BERSequence, and its end-of-contents
        // marker is not returned as an element.
        assertTrue(objects.get(1) instanceof BERSequence);
        assertEquals(DERNull.INSTANCE, ((ASN1Sequence) objects.get(1)).getObjectAt(0));
        // A SEQUENCE in primitive form is rejected.
        assertThrows(Asn1Exception.class, () -> reader(Hex.decode("1000")).readVector());
    }

    @Test
    public void splittersSplitOnPatternOrChar() {
        // Both '.' and '-' split, so "1.2-3" gives three parts.
        assertEquals(Arrays.asList("1", "2", "3"), MultiStateHolder.splitOnDotOrDash().splitToList("1.2-3"));
        // Two adjacent commas keep the empty piece between them.
        assertEquals(Arrays.asList("a", "", "b"), MultiStateHolder.splitOnChar(',').splitToList("a,,b"));
    }

    @Test
    public void lazyListFindsIntervalsAndKeys() {
        // addInterval takes a size. Sizes 3, 0 and 2 give the intervals [0,3) and [3,5), and the
        // empty interval takes no index. So index 4 lies in the interval starting at 3, index 2
        // lies in the first one, and index 5 is past the total of 5.
        MultiStateHolder intervals = new MultiStateHolder(18, 'i');
        intervals.addInterval(3, new ItemContent(i -> "k" + i));
        intervals.addInterval(0, new ItemContent(null));
        intervals.addInterval(2, new ItemContent(null));
        assertEquals(3, intervals.getInterval(4).startIndex);
        assertEquals(0, intervals.getInterval(2).startIndex);
        assertThrows(IndexOutOfBoundsException.class, () -> intervals.getInterval(5));

        // Only indices inside the range 1..9 are searched. "k2" is the key the first interval's
        // key function gives index 2. Index 4 has no key function, so its DefaultKey matches. "k0"
        // belongs to index 0, which is outside the range, so the result is -1.
        MultiStateHolder keys = new MultiStateHolder(new IntRange(1, 9), new IntervalHolder(intervals));
        assertEquals(2, keys.indexOfKey("k2"));
        assertEquals(4, keys.indexOfKey(new DefaultKey(4)));
        assertEquals(-1, keys.indexOfKey("k0"));
    }

    @Test
    public void tsSeekerPlacesTargetAmongPcrs() throws Exception {
        // Three 188-byte packets whose PCRs step by 90000 ticks of the 90 kHz clock, so the
        // packets at bytes 0, 188 and 376 carry 0 s, 1 s and 2 s.
        byte[] ts = new byte[188 * 3];
        for (int p = 0; p < 3; p++) {
            pcrPacket(ts, p * 188, 0x100, 90_000L * p);
        }
        MultiStateHolder seeker = new MultiStateHolder(0x100, new PtsAdjuster(0));
        // A target of 1.05 s lies between the PCRs at 1 s and 2 s. The result is type 0 with the
        // position of the packet at 1 s.
        TimestampSearchResult near = seeker.searchForTimestamp(input(ts), 1_050_000);
        assertEquals(0, near.type);
        assertEquals(188, near.bytePosition);
        // A target before the first PCR gives type -1 with that PCR's time, 0. A target past the
        // last PCR gives type -2 with the last time, 2 s in microseconds.
        TimestampSearchResult before = seeker.searchForTimestamp(input(ts), -1);
        assertEquals(-1, before.type);
        assertEquals(0, before.timestamp);
        TimestampSearchResult after = seeker.searchForTimestamp(input(ts), 5_000_000);
        assertEquals(-2, after.type);
        assertEquals(2_000_000, after.timestamp);
        // No packet carries PID 0x101, so no PCR is seen and the search returns NOT_FOUND.
        assertEquals(TimestampSearchResult.NOT_FOUND, new MultiStateHolder(0x101, new PtsAdjuster(0)).searchForTimestamp(input(ts), 0));
    }

    @Test
    public void rtspRequestsCountCSeqAndRetryKeepsHeaders() throws Exception {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // The client's sender writes into this in-memory stream, so the exact wire text can be
        // compared.
        RtspClient client = new RtspClient("ua", new RtspClient.Sender(wire));
        client.authenticator = new RtspClient.Authenticator(1, "r", "n");
        client.credentials = new RtspClient.Credentials("u", "p");
        MultiStateHolder requests = new MultiStateHolder(client);
        Uri uri = Uri.parse("rtsp://camera/stream");
        // Method code 4 produces OPTIONS. createRequest puts User-Agent, CSeq and Authorization
        // before the caller's own headers.
        requests.sendRequest(requests.createRequest(4, null, Collections.singletonMap("Accept", "application/sdp"), uri));
        client.sessionId = "s1";
        // The retry resends the same method, URI and caller headers with the next CSeq. Because a
        // session id is now set, it also adds a Session header after CSeq.
        requests.retryLastRequest();
        // CSeq starts at 0 and rises by one per request sent. The Authorization value is the Basic
        // form built from the credentials.
        String first = "OPTIONS rtsp://camera/stream RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 0\r\n"
                + "Authorization: Basic dTpw\r\nAccept: application/sdp\r\n\r\n";
        String retry = "OPTIONS rtsp://camera/stream RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 1\r\nSession: s1\r\n"
                + "Authorization: Basic dTpw\r\nAccept: application/sdp\r\n\r\n";
        assertEquals(first + retry, wire.toString());
        // The first request and its retry are both held as pending.
        assertEquals(2, client.pendingRequests.size());
        // An authenticator that cannot answer reports an error; the request goes without Authorization.
        client.authenticator = new RtspClient.Authenticator(9, "r", "n");
        // createRequest still returns a request; the authenticator's failure is added to
        // client.errors instead of being thrown.
        assertEquals(null, requests.createRequest(4, null, Collections.emptyMap(), uri).headers.get("Authorization"));
        assertEquals(1, client.errors.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void floorLookupFindsLastKeyNotAbove() {
        // The holder's primary field is the SparseArray that valueFor searches.
        MultiStateHolder steps = new MultiStateHolder(new SelectorData());
        SparseArray<Object> values = (SparseArray<Object>) steps.primary;
        values.put(0, "a");
        values.put(10, "b");
        values.put(20, "c");
        // valueFor returns the value at the greatest key not above the argument: 15 maps to key
        // 10, 25 to key 20, and an exact 10 to key 10.
        assertEquals("b", steps.valueFor(15));
        assertEquals("c", steps.valueFor(25));
        // Below the smallest key the first entry is still returned, so -3 gives "a" rather than
        // null.
        assertEquals("a", steps.valueFor(-3));
        assertEquals("b", steps.valueFor(10));
    }

    @Test
    public void rectTreeInsertsOffsetsAndMarks() {
        // The node arrays start at three slots and grow during insert, since a word at index 5 is
        // read later.
        MultiStateHolder tree = new MultiStateHolder(24, (short) 0);
        tree.primary = new long[3];
        tree.secondary = new long[3];
        // Node 1 is a 10 by 20 rectangle at the origin with -1 in the parent position. Node 2
        // gives 1 in that position, which places it in node 1's subtree, as the offset below
        // shows.
        tree.insert(1, 0, 0, 10, 20, -1, false, false, false, -1);
        tree.insert(2, 5, 6, 7, 8, 1, false, false, false, -1);
        long root = ((long[]) tree.primary)[2];
        // The root word is masked with STACK_ENTRY_MASK and ORed with 3 shifted to bit 25 to form
        // the entry offsetSubtree takes. Moving by 100 in x and 1 in y shifts node 2 from
        // (5,6,7,8) to (105,7,107,9).
        tree.offsetSubtree((NodeMasks.STACK_ENTRY_MASK & root) | (3L << 25), 100, 1);
        int[] bounds = new int[4];
        tree.readBounds(2, (l, t, r, b) -> {
            bounds[0] = l;
            bounds[1] = t;
            bounds[2] = r;
            bounds[3] = b;
        });
        assertArrayEquals(new int[] {105, 7, 107, 9}, bounds);
        // Marking sets the top four bits of the word at index 5 to 0x9, and unmarking returns them
        // to 0.
        tree.markNode(2, true);
        assertEquals(0x9, ((long[]) tree.primary)[5] >>> 60);
        tree.markNode(2, false);
        assertEquals(0, ((long[]) tree.primary)[5] >>> 60);
    }

    private static Descriptor descriptor(StructureKinds kind) {
        // Element names a, b and c let a class frame render a field name from its index.
        return new Descriptor("d", kind, java.util.Arrays.asList("a", "b", "c"), java.util.Collections.emptyList());
    }

    /**
     * Both length arguments equal the array length, so the reader consumes exactly the test bytes.
     */
    private static MultiStateHolder reader(byte[] der) {
        return new MultiStateHolder(new DefiniteLengthInput(new ByteArrayInputStream(der), der.length, der.length),
                der.length, new byte[11][], 12);
    }

    /**
     * Writes one 188-byte-aligned transport-stream packet whose adaptation field carries only a
     * PCR.
     */
    private static void pcrPacket(byte[] b, int at, int pid, long pcr) {
        // 0x47 is the transport-stream sync byte; the next two bytes hold the PID.
        b[at] = 0x47;
        b[at + 1] = (byte) (pid >> 8);
        b[at + 2] = (byte) pid;
        // Adaptation-field-only control, a 7-byte adaptation field, and a flags byte with just the
        // PCR flag set.
        b[at + 3] = 0x20;
        b[at + 4] = 7;
        b[at + 5] = 0x10;
        // The 33-bit PCR base is stored from bit 32 down. These four bytes hold bits 32 to 1, the
        // top bit of the next byte holds bit 0, and the extension stays zero.
        for (int i = 0; i < 4; i++) {
            b[at + 6 + i] = (byte) (pcr >> (25 - 8 * i));
        }
        b[at + 10] = (byte) ((pcr & 1) << 7);
    }

    /**
     * The input reports position 0, and every peek copies from the start of the array.
     */
    private static SeekInput input(byte[] data) {
        return new SeekInput() {
            public long getPosition() {
                return 0;
            }

            public long getLength() {
                return data.length;
            }

            public void peekFully(byte[] target, int offset, int length) {
                System.arraycopy(data, 0, target, offset, length);
            }
        };
    }
}
