package compat

import android.app.ActivityOptions

object ActivityOptionsHelper {
    /** [options] allowed to start an activity from the background when a PendingIntent is sent (API 34+). */
    @JvmStatic
    fun prepare(options: ActivityOptions): ActivityOptions {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        return options
    }
}
