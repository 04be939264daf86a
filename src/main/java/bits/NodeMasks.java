package bits;

/** Masks over the pointer word of a packed node: id in bits 0-24, child count in bits 50-59. */
public final class NodeMasks {
    private NodeMasks() {}

    /** Keeps the id and the child count. */
    public static final long STACK_ENTRY_MASK = 0x0FFC000001FFFFFFL;
    /** Clears the child count. */
    public static final long CHILD_COUNT_CLEAR = 0xF003FFFFFFFFFFFFL;
}
