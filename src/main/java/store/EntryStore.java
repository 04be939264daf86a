package store;

/** Storage for tracked entries: a capacity and whether entries are kept in order. */
public class EntryStore {
    public final int capacity;
    public final boolean ordered;

    public EntryStore(int capacity, boolean ordered) {
        this.capacity = capacity;
        this.ordered = ordered;
    }
}
