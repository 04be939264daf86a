package ts;

import media.ParsableBytes;

/** Reads MPEG transport-stream packets (ISO/IEC 13818-1). */
public final class TsPackets {
    private TsPackets() {}

    /**
     * The 33-bit PCR base carried in the adaptation field of the 188-byte packet at [start] when
     * its PID is [pcrPid], or -9223372036854775807 when it carries none.
     */
    public static long readPcr(ParsableBytes packet, int start, int pcrPid) {
        byte[] d = packet.data;
        if (packet.getLimit() - start < 12) {
            return -9223372036854775807L;
        }
        int header = (d[start + 1] & 0xFF) << 16 | (d[start + 2] & 0xFF) << 8 | (d[start + 3] & 0xFF);
        if ((header & 0x800000) != 0 || ((header >> 8) & 0x1FFF) != pcrPid || (header & 0x20) == 0) {
            return -9223372036854775807L;
        }
        int adaptationLength = d[start + 4] & 0xFF;
        if (adaptationLength < 7 || (d[start + 5] & 0x10) == 0) {
            return -9223372036854775807L;
        }
        return (d[start + 6] & 0xFFL) << 25 | (d[start + 7] & 0xFFL) << 17 | (d[start + 8] & 0xFFL) << 9
                | (d[start + 9] & 0xFFL) << 1 | (d[start + 10] & 0xFFL) >> 7;
    }
}
