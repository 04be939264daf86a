package bridge;

/** Receives the result of a plugin call. */
public interface ResultCallback {
    void onResult(Object result);
}
