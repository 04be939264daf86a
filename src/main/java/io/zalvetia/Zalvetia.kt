/*
 * Checks an API key with the server and, if it is verified, returns encoded device details through
 * a ZalvetiaListener. The constructor stores the key globally and asks for the current location
 * when permission is already granted. getDeviceDetails first checks the key and the network
 * locally, then calls isValidApiKey in a coroutine. It records the returned IP address in
 * Constants and calls onSuccess only when the response marks the key verified.
 */
package io.zalvetia

import android.app.Activity
import io.zalvetia.core.getDetails
import io.zalvetia.network.ApiClient
import io.zalvetia.utils.Constants
import io.zalvetia.utils.Location
import io.zalvetia.utils.PermissionManager
import io.zalvetia.utils.encode
import io.zalvetia.utils.isNetworkConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import org.json.JSONObject

class Zalvetia(private val activity: Activity, key: String) {
    /**
     * Listener callbacks are delivered from coroutines on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    init {
        // The key is stored globally, so a later Zalvetia instance replaces it for every instance.
        Constants.key = key
        PermissionManager().run {
            if(checkPermission(activity))
            {
                Location(activity).getCurrentLocation()
            }
        }
    }
    fun getDeviceDetails(listener: ZalvetiaListener)
    {
        if(activity==null)
        {
            listener.onFailure("Need to be initialized")
            return
        }
        if(Constants.key==null||Constants.key.toString().isEmpty())
        {
            listener.onFailure("Invalid Api Key")
            return
        }
        if (!isNetworkConnected(activity)) {
            listener.onFailure("No Internet")
            return
        }
        scope.launch {
            val resp = try {
                ApiClient.getClient.isValidApiKey(Constants.key.toString())
            } catch (e: IOException) {
                listener.onFailure("Something went wrong")
                return@launch
            }
            if(resp.raw().isSuccessful)
            {
                // The IP address is recorded before verification is checked, so it is stored even
                // when the key is rejected.
                Constants.ipAddress = resp.body()?.data?.ip_address ?: ""
                resp.body()?.data?.let { data ->
                    if(data.is_verified)
                    {
                        listener.onSuccess(encode(getDetails(activity)))
                    }else
                    {
                        listener.onFailure("Invalid Api Key")
                    }
                }?:run {
                    listener.onFailure("Invalid Api Key")
                }
            }else
            {
                try {
                    // A non-successful response's error body is read as JSON. A missing "message"
                    // field or a parse error falls back to the generic failure text.
                    val jsonObject =JSONObject(resp.errorBody()?.string().toString())
                    listener.onFailure(jsonObject.getString("message").toString())
                }catch (e:Exception){
                    listener.onFailure("Something went wrong")
                }
            }
        }
    }
}
