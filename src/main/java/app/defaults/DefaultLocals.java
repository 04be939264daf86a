/*
 * Holds a local key whose default value comes from DefaultValueFactory(0).
 */
package app.defaults;

import app.locals.LocalKey;

public final class DefaultLocals {
    public static final LocalKey localKey = new LocalKey(new DefaultValueFactory(0));
}
