/*
 * Static helpers that each throw one standard unchecked exception carrying the given message, so
 * none of them ever returns normally.
 */
package checks;

/** Throws the standard exceptions with a message. */
public final class Failures {
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private Failures() {}

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
