package app.serialization;

import java.lang.annotation.Annotation;

public final class EnumSerializers {
    private EnumSerializers() {
    }

    /**
     * A serializer for the constants {@code values}, written under {@code names} (a null name keeps
     * the constant's own); the annotations are not used.
     */
    public static Object create(String serialName, Enum<?>[] values, String[] names, Annotation[][] annotations) {
        return new EnumSerializer(serialName, values, names);
    }
}
