/*
 * Static string concatenation helpers; Java's + turns a null argument into the text null.
 */
package unnamed;

/**
 * String helpers shared across packages.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }
}
