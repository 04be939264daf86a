/*
 * Turns device details into a single-line Base64 string of their UTF-8 JSON, and checks whether
 * the active network is connected.
 */
package io.zalvetia.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import org.json.JSONObject

/**
 * The payload string: the details as JSON, in Base64.
 */
fun encode(details: JSONObject): String =
    Base64.encodeToString(details.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

@Suppress("DEPRECATION")
fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // When there is no active network, the value is null, which counts as not connected.
    return manager.activeNetworkInfo?.isConnected == true
}
