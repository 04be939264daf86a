/* Stands in for the Ads-internal response builder under its shrunk name: builds the response of a pipeline. */
package com.google.android.gms.internal.ads

import app.config.Pipeline
import app.response.Response

class vd {
    fun c(pipeline: Pipeline): Response = Response(pipeline)

    companion object {
        @JvmField
        val a = vd()
    }
}
