package arrays;

/** Copies between int arrays, with the defaults of a call that leaves parameters out. */
public final class ArrayCopies {
    private ArrayCopies() {}

    /**
     * Copies [source] into [destination]. Bit 2 of [defaults] leaves [destinationOffset] at 0 and
     * bit 4 leaves [startIndex] at 0; the copy runs to the end of [source].
     */
    public static void copyInts(int destinationOffset, int startIndex, int defaults, int[] source, int[] destination) {
        int offset = (defaults & 2) != 0 ? 0 : destinationOffset;
        int start = (defaults & 4) != 0 ? 0 : startIndex;
        System.arraycopy(source, start, destination, offset, source.length - start);
    }
}
