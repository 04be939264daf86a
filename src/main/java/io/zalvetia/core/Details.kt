package io.zalvetia.core

import android.app.Activity
import android.os.Build
import android.provider.Settings
import io.zalvetia.utils.Constants
import org.json.JSONObject

/**
 * The device details that Zalvetia reports: the device, its IP address and the last location fix.
 */
fun getDetails(activity: Activity): JSONObject = JSONObject().apply {
    put("device_id", Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
    put("brand", Build.BRAND)
    put("model", Build.MODEL)
    put("manufacturer", Build.MANUFACTURER)
    put("os_version", Build.VERSION.RELEASE)
    put("os_api_level", Build.VERSION.SDK_INT)
    put("package_name", activity.packageName)
    put("ip_address", Constants.ipAddress)
    put("latitude", Constants.latitude)
    put("longitude", Constants.longitude)
    put("address", Constants.address)
}
