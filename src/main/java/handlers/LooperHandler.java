package handlers;

import android.os.Handler;
import android.os.Looper;

/** A handler on a given looper; kind tells the handlers of one owner apart. */
public class LooperHandler extends Handler {
    public final int kind;

    public LooperHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
