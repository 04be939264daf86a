package lazystate;

import app.color.MultiStateHolder;

/** A lazy list's state: its interval list (a kind-18 holder). */
public class IntervalHolder {
    public final MultiStateHolder intervals;

    public IntervalHolder(MultiStateHolder intervals) {
        this.intervals = intervals;
    }
}
