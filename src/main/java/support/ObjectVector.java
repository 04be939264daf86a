package support;

import java.util.ArrayList;

/** The objects read from a stream, in order. */
public class ObjectVector extends ArrayList<Object> {
    public ObjectVector(int capacity) {
        super(capacity);
    }
}
