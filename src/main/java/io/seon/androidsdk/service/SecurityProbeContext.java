package io.seon.androidsdk.service;

import android.content.Context;

/**
 * The context a SecurityProbeTask of kind 0 reads system services from.
 */
public final class SecurityProbeContext {
    public final Context appContext;

    public SecurityProbeContext(Context appContext) {
        this.appContext = appContext;
    }
}
