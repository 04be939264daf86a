package app.state;

import app.actions.IndexedAction;

/** Holds an action; it is ready for use once initialized. */
public final class ActionHolder {
    public final IndexedAction action;
    public boolean initialized;

    public ActionHolder(IndexedAction action) {
        this.action = action;
    }

    public void initialize() {
        initialized = true;
    }
}
