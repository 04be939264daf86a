/*
 * Declares two abstract callbacks: onComplete takes nothing, and onError receives a Throwable.
 */
package app.wrapper;

public abstract class CompletionCallback {
    public abstract void onComplete();

    public abstract void onError(Throwable th);
}
