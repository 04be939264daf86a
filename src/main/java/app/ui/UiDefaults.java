/*
 * Exposes a shared UiDefaults instance, created when the class is loaded.
 */
package app.ui;

public final class UiDefaults {
    public static final UiDefaults instance = new UiDefaults();
}
