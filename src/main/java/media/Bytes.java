/*
 * A shared zero-length array, used as ParsableBytes' starting data.
 */
package media;

public final class Bytes {
    private Bytes() {}

    public static final byte[] EMPTY = new byte[0];
}
