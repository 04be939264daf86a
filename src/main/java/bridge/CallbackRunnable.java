/*
 * Calls a LifecycleCallback's onCreate with the Bundle stored under tag in the holder's secondary
 * field, but only when holder.number is positive. A secondary value that is not a Bundle gives a
 * null saved state.
 */
package bridge;

import android.os.Bundle;
import app.color.MultiStateHolder;
import com.google.android.gms.common.api.internal.LifecycleCallback;

/** Replays onCreate for a lifecycle callback added after its holder was created. */
public class CallbackRunnable implements Runnable {
    private final MultiStateHolder holder;
    private final LifecycleCallback callback;
    private final String tag;
    private final int kind;

    public CallbackRunnable(MultiStateHolder holder, LifecycleCallback callback, String tag, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (holder.number > 0) {
            Bundle saved = holder.secondary instanceof Bundle ? (Bundle) holder.secondary : null;
            // An absent key also gives null, because Bundle.getBundle returns null when nothing is
            // stored under tag.
            callback.onCreate(saved != null ? saved.getBundle(tag) : null);
        }
    }
}
