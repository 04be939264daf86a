package app.locals;

import app.functions.Producer;

/** A local key whose value is not expected to change once provided. */
public class StaticLocalKey extends LocalKey {
    public StaticLocalKey(Producer defaultValue) {
        super(defaultValue);
    }
}
