/*
 * Reads the device's last known position from the fused location provider and stores its
 * coordinates and first address line in Constants. getCurrentLocation is the entry point: with no
 * cached location it calls checkSettingForGPS, which checks the location settings and, if they
 * pass, requests high-accuracy updates whose callback calls getCurrentLocation again and then
 * removes itself. Resolvable settings failures open the system resolution dialog instead.
 */
package io.zalvetia.utils

import android.app.Activity
import android.content.IntentSender
import android.location.Geocoder
import android.os.Build
import android.os.Looper

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import java.util.Locale

/**
 * One instance per activity; the activity is the context for the provider, the settings client and
 * the Geocoder.
 */
class Location {
    internal val activity: Activity;
    private var fusedLocationProviderClient: FusedLocationProviderClient;
    private var locationRequest: LocationRequest;
    private var locationCallback: LocationCallback;

    constructor(activity: Activity) {
        this.activity = activity;
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this.activity);
        locationRequest = LocationRequest.create();
        // Both intervals are 1000 ms; the same request is checked against the settings and then
        // used for the updates.
        locationRequest.interval = 1000;
        locationRequest.fastestInterval = 1000;
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Each delivered location triggers a new last-location read rather than using that
                // location, so a result holding two locations reads twice.
                for (location in locationResult.locations) {
                    getCurrentLocation()
                }
                // Removing the callback after the first result makes each settings check a
                // one-shot update.
                fusedLocationProviderClient.removeLocationUpdates(this)
            }
        }
    }


    internal fun checkSettingForGPS() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { locationSettingsResponse ->
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )

        }
        // Only resolvable failures are handled; any other failure leaves Constants as it was.
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    // Opens the system dialog for turning on location; its outcome goes to the
                    // activity with request code 101.
                    e.startResolutionForResult(activity, 101)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    fun getCurrentLocation() {
        try {
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { it: android.location.Location? ->
                    if (it != null) {
                        // Coordinates are stored in their Double string form, so 12.5 becomes
                        // "12.5", before the address lookup that may fail.
                        Constants.latitude = it.latitude.toString()
                        Constants.longitude = it.longitude.toString()
                        var address = ""
                        val geocoder = Geocoder(activity, Locale.getDefault())
                        try {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // The result arrives asynchronously, so the address is stored from the listener
                                geocoder.getFromLocation(
                                    it.latitude,
                                    it.longitude,
                                    1
                                ) { list ->
                                    if (list.isNotEmpty()) {
                                        // Only the first address line of the single requested
                                        // result is kept; an empty list leaves Constants.address
                                        // untouched.
                                        address = list[0].getAddressLine(0).toString()
                                        Constants.address = address
                                    }
                                }
                            }else {
                                val addresses = geocoder.getFromLocation(
                                    it.latitude,
                                    it.longitude,
                                    1
                                )
                                // A null or empty result gives an empty address.
                                address = addresses?.firstOrNull()?.getAddressLine(0) ?: ""
                            }
                            // On Android 13 and later this runs before the listener fires, so the
                            // address is first cleared and later set by the listener.
                            Constants.address = address
                        } catch (e: Exception) {
                        }
                    } else {
                        // No cached location yet, so fresh updates are requested; their callback
                        // re-enters this method.
                        checkSettingForGPS()
                    }

                }
        } catch (e: Exception) {
        }

    }
}
