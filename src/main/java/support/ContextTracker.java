package support;

import java.util.ArrayList;
import java.util.List;

/** The apk paths an app was seen at; version counts the changes. */
public class ContextTracker {
    private final List<String> paths = new ArrayList<>();
    private int version;

    public synchronized int getVersion() {
        return version;
    }

    /** Records [path] if it differs from the last one seen; true when it did. */
    public synchronized boolean refreshFor(String path) {
        if (!paths.isEmpty() && paths.get(paths.size() - 1).equals(path)) {
            return false;
        }
        paths.add(path);
        version++;
        return true;
    }
}
