package unnamed;

import app.defaults.DefaultValueFactory;

/** Size, serialized as x-small, small, medium. */
public enum Size {
    XSMALL, SMALL, MEDIUM;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Object serializer;

        /** The serializer of these constants, made once by {@code DefaultValueFactory} kind 25. */
        public synchronized Object serializer() {
            if (serializer == null) {
                serializer = new DefaultValueFactory(25).invoke();
            }
            return serializer;
        }
    }
}
