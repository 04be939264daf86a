package tracking;

import store.EntryStore;

/** State of tracked events. */
public class TrackedState {
    public EntryStore entries;
}
