/*
 * Converts enum constants to serial names and back. Both directions scan the parallel values and
 * names arrays, and a miss throws IllegalArgumentException.
 */
package app.serialization;

/** Writes enum constants as their serial names and reads them back. */
public final class EnumSerializer {
    public final String serialName;
    private final Enum<?>[] values;
    private final String[] names;

    public EnumSerializer(String serialName, Enum<?>[] values, String[] names) {
        this.serialName = serialName;
        this.values = values;
        this.names = names;
    }

    /**
     * Indexes names with the values index, so names needs at least as many entries as values.
     */
    private String nameAt(int i) {
        return names[i] != null ? names[i] : values[i].name();
    }

    public String encode(Enum<?> value) {
        for (int i = 0; i < values.length; i++) {
            // Compares constants by identity.
            if (values[i] == value) {
                return nameAt(i);
            }
        }
        throw new IllegalArgumentException(value + " is not a valid enum " + serialName);
    }

    public Enum<?> decode(String name) {
        for (int i = 0; i < values.length; i++) {
            // The first matching name wins, so a duplicate serial name always decodes to the
            // earlier constant.
            if (nameAt(i).equals(name)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(name + " is not a valid enum " + serialName);
    }
}
