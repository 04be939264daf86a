/*
 * Exposes a shared SharedValue instance, created when the class is loaded.
 */
package app.values;

public final class SharedValue {
    public static final SharedValue instance = new SharedValue();
}
