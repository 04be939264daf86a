/*
 * Exposes a shared CommonValue instance, created when the class is loaded.
 */
package app.values;

public final class CommonValue {
    public static final CommonValue instance = new CommonValue();
}
