package unnamed;

import app.defaults.DefaultValueFactory;

/** Horizontal alignment, serialized as left, center, right. */
public enum Alignment {
    LEFT, CENTER, RIGHT;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Object serializer;

        /** The serializer of these constants, made once by {@code DefaultValueFactory} kind 1. */
        public synchronized Object serializer() {
            if (serializer == null) {
                serializer = new DefaultValueFactory(1).invoke();
            }
            return serializer;
        }
    }
}
