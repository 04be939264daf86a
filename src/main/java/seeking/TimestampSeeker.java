package seeking;

import java.io.IOException;

/** Finds where a timestamp lies relative to the input's position. */
public interface TimestampSeeker {
    TimestampSearchResult searchForTimestamp(SeekInput input, long targetTimestamp) throws IOException;

    void onSeekFinished();
}
