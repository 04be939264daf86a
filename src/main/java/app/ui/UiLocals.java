/*
 * Holds a static local key whose default value comes from DefaultValueFactory(14).
 */
package app.ui;

import app.defaults.DefaultValueFactory;
import app.locals.StaticLocalKey;

public final class UiLocals {
    public static final StaticLocalKey localKey = new StaticLocalKey(new DefaultValueFactory(14));
}
