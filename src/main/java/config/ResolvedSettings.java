package config;

import app.color.MultiStateHolder;

/** Whether a device setting is on, with the settings it was resolved from. */
public final class ResolvedSettings {
    public final boolean enabled;
    public final MultiStateHolder source;

    public ResolvedSettings(boolean enabled, MultiStateHolder source) {
        this.enabled = enabled;
        this.source = source;
    }
}
