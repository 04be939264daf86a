/*
 * Exposes a shared BaseValue instance, created when the class is loaded.
 */
package app.values;

public final class BaseValue {
    public static final BaseValue instance = new BaseValue();
}
