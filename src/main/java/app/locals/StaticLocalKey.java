package app.locals;

import kotlin.jvm.functions.Function0;

/** A local key whose value is not expected to change once provided. */
public class StaticLocalKey extends LocalKey {
    public StaticLocalKey(Function0<Object> defaultValue) {
        super(defaultValue);
    }
}
