/*
 * Maps keys to int values with open addressing and linear probing. slotOf hashes a key into a
 * power-of-two table and steps forward until it finds the key or an empty slot. put grows the
 * table before it would pass half full, and findKeyIndex returns the slot so callers read
 * values[slot] directly. A null key is stored as a private marker object.
 */
package maps;


/** A hash map from keys to int values, open addressing; values[slot] is the value of a slot. */
public class ObjectIntMap<K> {
    private Object[] keys;
    public int[] values;
    private int count;

    public ObjectIntMap(int capacity) {
        // For example, capacity 5 gives max(4, 9) = 9, whose highest bit 8 doubles to 16 slots;
        // capacity 0 gives 8.
        int slots = Integer.highestOneBit(Math.max(4, capacity * 2 - 1)) << 1;
        keys = new Object[slots];
        values = new int[slots];
    }

    private static final Object NULL_KEY = new Object();

    private int slotOf(Object key) {
        Object k = key == null ? NULL_KEY : key;
        int mask = keys.length - 1;
        // The multiply and shift mix the hash bits before masking to the table size.
        int slot = (k.hashCode() * 0x9E3779B9) >>> 7 & mask;
        // The probe always reaches an empty slot, because put keeps at least half of the slots
        // empty.
        while (keys[slot] != null && !keys[slot].equals(k)) {
            slot = (slot + 1) & mask;
        }
        return slot;
    }

    /** Maps [key] to [value]. */
    public void put(int value, K key) {
        // With 8 slots, inserting a fifth key makes (4 + 1) * 2 = 10 > 8, so the table doubles to
        // 16.
        if ((count + 1) * 2 > keys.length) {
            Object[] oldKeys = keys;
            int[] oldValues = values;
            keys = new Object[oldKeys.length * 2];
            values = new int[oldKeys.length * 2];
            for (int i = 0; i < oldKeys.length; i++) {
                if (oldKeys[i] != null) {
                    // Entries are rehashed rather than copied by index, because a slot depends on
                    // the table size.
                    int slot = slotOf(oldKeys[i]);
                    keys[slot] = oldKeys[i];
                    values[slot] = oldValues[i];
                }
            }
        }
        int slot = slotOf(key);
        if (keys[slot] == null) {
            count++;
            // The marker keeps a stored null key distinct from an empty slot.
            keys[slot] = key == null ? NULL_KEY : key;
        }
        values[slot] = value;
    }

    /** The slot holding [key], or -1. */
    public int findKeyIndex(Object key) {
        int slot = slotOf(key);
        return keys[slot] == null ? -1 : slot;
    }
}
