package handlers;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    /** A handler on {@code looper} whose messages are not held back by sync barriers. */
    public static Handler createHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
