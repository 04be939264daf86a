/*
 * Static helpers that build message text around an int or three strings.
 */
package text;

/** String building for messages. */
public final class StringConcat {
    private StringConcat() {}

    /**
     * Returns the builder unfinished, so build can append more and end it.
     */
    public static StringBuilder startWith(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String build(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
