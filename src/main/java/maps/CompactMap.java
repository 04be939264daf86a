package maps;

import androidx.collection.ArrayMap;

/** A small map that keeps its entries in arrays. */
public class CompactMap<K, V> extends ArrayMap<K, V> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
