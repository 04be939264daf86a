package seeking;

/**
 * The result of a timestamp search: type -1 the target is before the data (timestamp found
 * there), -2 it is after (last timestamp found), 0 it is within range at bytePosition; -3 none.
 */
public final class TimestampSearchResult {
    public static final TimestampSearchResult NOT_FOUND =
            new TimestampSearchResult(-9223372036854775807L, -3, -1);

    public final long timestamp;
    public final int type;
    public final long bytePosition;

    public TimestampSearchResult(long timestamp, int type, long bytePosition) {
        this.timestamp = timestamp;
        this.type = type;
        this.bytePosition = bytePosition;
    }
}
