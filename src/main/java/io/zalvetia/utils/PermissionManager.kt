/*
 * Requests and checks phone-state and location permissions as one group, and once all three are
 * granted reads the current location into Constants.
 */
package io.zalvetia.utils

import androidx.appcompat.app.AppCompatActivity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

class PermissionManager() : AppCompatActivity() {

    /**
     * checkPermission and onRequestPermissionsResult read this array by indices 0 to 2, so its
     * order and size must stay as they are.
     */
    var permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )


    /**
     * Request code 123 is the one onRequestPermissionsResult matches.
     */
    fun askPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            permissions,
            123
        )
    }


    fun checkPermission(activity: Activity): Boolean {
        return ActivityCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, permissions[2]) == PackageManager.PERMISSION_GRANTED

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // The size check guards the indexing; a cancelled request gives an empty grantResults
            // and nothing happens.
            if (grantResults.size >= 3
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
            ) {
                // This activity is the context for the location lookup.
                Location(this).getCurrentLocation()
            }
        }
    }

}
