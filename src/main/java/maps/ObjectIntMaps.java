/*
 * A shared empty map, built with the smallest eight-slot table.
 */
package maps;

public final class ObjectIntMaps {
    private ObjectIntMaps() {}

    public static final ObjectIntMap<Object> EMPTY = new ObjectIntMap<>(0);
}
