package media;

/**
 * Turns 33-bit 90 kHz MPEG timestamps into microseconds, undoing the wrap-around and adding an
 * offset.
 */
public class PtsAdjuster {
    private static final long WRAP = 1L << 33;
    private final long offsetUs;
    private long lastPts = -1;

    public PtsAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long pts) {
        if (lastPts >= 0) {
            // Of the candidates pts + k * 2^33, take the one closest to the last timestamp.
            long base = lastPts - Math.floorMod(lastPts, WRAP) + pts;
            long below = base - WRAP;
            long above = base + WRAP;
            pts = base;
            if (Math.abs(below - lastPts) < Math.abs(pts - lastPts)) pts = below;
            if (Math.abs(above - lastPts) < Math.abs(pts - lastPts)) pts = above;
        }
        lastPts = pts;
        return pts * 1_000_000L / 90_000L + offsetUs;
    }
}
