package app.serialization;

/** A serializer of lists whose elements go through {@code elementSerializer}. */
public final class ElementListSerializer {
    public final Object elementSerializer;
    public final int kind;

    public ElementListSerializer(Object elementSerializer, int kind) {
        this.elementSerializer = elementSerializer;
        this.kind = kind;
    }
}
