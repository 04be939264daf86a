/*
 * Holds a local key whose default value comes from DefaultValueFactory(20).
 */
package app.widgets;

import app.defaults.DefaultValueFactory;
import app.locals.LocalKey;

public final class WidgetStyleLocals {
    public static final LocalKey localKey = new LocalKey(new DefaultValueFactory(20));
}
