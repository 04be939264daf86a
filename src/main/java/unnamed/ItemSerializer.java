package unnamed;

/** The serializer of list items. */
public final class ItemSerializer {
    public static final ItemSerializer instance = new ItemSerializer();
}
