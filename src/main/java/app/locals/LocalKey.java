package app.locals;

import app.functions.Producer;

/** A key for a value provided down a tree; {@code defaultValue} produces it where none is provided. */
public class LocalKey {
    public final Producer defaultValue;

    public LocalKey(Producer defaultValue) {
        this.defaultValue = defaultValue;
    }
}
