package app.locals;

import kotlin.jvm.functions.Function0;

/** A key for a value provided down a tree; {@code defaultValue} produces it where none is provided. */
public class LocalKey {
    public final Function0<Object> defaultValue;

    public LocalKey(Function0<Object> defaultValue) {
        this.defaultValue = defaultValue;
    }
}
