package jsonpath;

public final class PathMarkers {
    private PathMarkers() {}

    /** Marks a path frame that was left: it prints nothing. */
    public static final Object TOMBSTONE = new Object();
}
