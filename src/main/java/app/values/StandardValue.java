/*
 * Exposes a shared StandardValue instance, created when the class is loaded.
 */
package app.values;

public final class StandardValue {
    public static final StandardValue instance = new StandardValue();
}
