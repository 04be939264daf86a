package collect;

import app.color.MultiStateHolder;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** An immutable map made from a flat k0, v0, k1, v1 array, in insertion order. */
public final class ArrayBackedMap extends AbstractMap<Object, Object> {
    private final LinkedHashMap<Object, Object> table;

    private ArrayBackedMap(LinkedHashMap<Object, Object> table) {
        this.table = table;
    }

    /**
     * The map of the first [n] pairs in [alternating]. A key given twice keeps its last value,
     * and the first such duplicate is recorded in the builder's secondary.
     */
    public static ArrayBackedMap create(int n, Object[] alternating, MultiStateHolder builder) {
        LinkedHashMap<Object, Object> table = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            Object key = alternating[2 * i];
            Object value = alternating[2 * i + 1];
            CollectionChecks.checkEntryNotNull(key, value);
            if (table.containsKey(key) && builder != null && builder.secondary == null) {
                builder.secondary = new DuplicateKey(key, table.get(key), value);
            }
            table.put(key, value);
        }
        return new ArrayBackedMap(table);
    }

    @Override
    public Object get(Object key) {
        return table.get(key);
    }

    @Override
    public Set<Object> keySet() {
        return new ImmutableSetView<>(table.keySet());
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        Set<Map.Entry<Object, Object>> entries = table.entrySet();
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                Iterator<Map.Entry<Object, Object>> it = entries.iterator();
                return new Iterator<Map.Entry<Object, Object>>() {
                    public boolean hasNext() { return it.hasNext(); }
                    public Map.Entry<Object, Object> next() { return new SimpleImmutableEntry<>(it.next()); }
                };
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
