/*
 * Precondition checks for collection code: lastOf reads the final element of a list, and
 * checkEntryNotNull rejects a map entry whose key or value is null.
 */
package collect;

import java.util.List;

public final class CollectionChecks {
    private CollectionChecks() {}

    /** The last element of [list]. */
    public static Object lastOf(List<?> list) {
        // An empty list throws NoSuchElementException here instead of reaching get(-1).
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so an entry where both are null reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
