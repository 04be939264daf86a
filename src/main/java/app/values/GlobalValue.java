/*
 * Exposes a shared GlobalValue instance, created when the class is loaded.
 */
package app.values;

public final class GlobalValue {
    public static final GlobalValue instance = new GlobalValue();
}
