/*
 * Holds a static local key whose default value comes from DefaultValueFactory(22).
 */
package app.logging;

import app.defaults.DefaultValueFactory;
import app.locals.StaticLocalKey;

public final class LoggerLocals {
    public static final StaticLocalKey localKey = new StaticLocalKey(new DefaultValueFactory(22));
}
