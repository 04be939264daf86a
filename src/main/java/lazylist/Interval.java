package lazylist;

import content.ItemContent;

/** A run of [size] items from [startIndex] that share [value]. */
public final class Interval {
    public final int startIndex;
    public final int size;
    public final ItemContent value;

    public Interval(int startIndex, int size, ItemContent value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }
}
