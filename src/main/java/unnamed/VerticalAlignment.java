package unnamed;

import app.defaults.DefaultValueFactory;

/** Vertical alignment, serialized as default, centered. */
public enum VerticalAlignment {
    DEFAULT, CENTERED;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Object serializer;

        /** The serializer of these constants, made once by {@code DefaultValueFactory} kind 28. */
        public synchronized Object serializer() {
            if (serializer == null) {
                serializer = new DefaultValueFactory(28).invoke();
            }
            return serializer;
        }
    }
}
