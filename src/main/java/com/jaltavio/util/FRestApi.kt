/*
 * Runs one request per instance against the payment API with OkHttp on a background thread, and
 * gives the listener an FApiResult on the main thread, either parsed from the body or built around
 * an error message. Callers set the secret key, listener, GET method or hidden reference first.
 * Then a request method stores the JSON body and calls execute. doInBackground reads those fields
 * and records in isNetworkError whether a network failure emptied the reply, and onPostExecute
 * reads that flag to choose its message. An AsyncTask executes only once, so a second request
 * needs a new instance.
 */
package com.jaltavio.util

import android.app.Activity
import android.os.AsyncTask
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.net.SocketTimeoutException
import java.net.UnknownServiceException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import unnamed.StringUtil

/**
 * Background HTTP helper for payment API requests; responses are parsed as [FApiResult].
 * Uses OkHttp for HTTP requests.
 */
class FRestApi(activity: Activity) : AsyncTask<String, Int, String>() {

    companion object {
        /**
         * Both URLs are getters, so every use rereads the system property and falls back to the
         * default when the property is unset.
         */
        private val BASE_URL get() = System.getProperty("jaltavio.base.url", "https://api.jaltavio.com/aggregatorapi/")
        private val ADDRESS_DETAILS_URL get() = System.getProperty("jaltavio.address.url", "https://pro.ip-api.com/")
    }

    /**
     * Set by the JSON-taking request methods right before execute. The path-only methods send
     * whatever it already holds, null on a new instance.
     */
    private var requestBody: RequestBody? = null
    /**
     * While true, requests off the lookup host carry a reference_token header, and hideReference
     * clears it for this instance.
     */
    private var isReference = true
    private var isNetworkError = false
    private val preference = FPreference()

    interface ResponseListener {
        fun onResponse(response: FApiResult)
    }

    private var listener: ResponseListener? = null
    private var secretKey: String? = null

    fun setSecretKey(secretKey: String?) {
        this.secretKey = secretKey
    }

    /**
     * Does the same as requestSApi: web/ prefix plus a JSON body.
     */
    fun cardDeleteRequestSApi(api: String, data: JSONObject) {
        requestApi("web/$api", data)
    }

    /**
     * A URL starting with ADDRESS_DETAILS_URL gets no credential headers in doInBackground, yet an
     * empty or unparsable reply still yields the "Payment Error" message.
     */
    fun getAddressApi(api: String) {
        execute(StringUtil.concat(ADDRESS_DETAILS_URL, api))
    }

    fun getAddressDetailSApi(api: String, body: JSONObject) {
        getAddressDetailsApi(api, body)
    }

    fun getAddressDetailsApi(api: String, body: JSONObject) {
        requestBody = createBody(body.toString())
        getAddressApi(api)
    }

    private var httpType = REQ_TYPE.POST

    enum class REQ_TYPE {
        POST,
        GET
    }

    /**
     * Builds a new default Gson on every call, and nothing is cached.
     */
    fun getGSONObj(): Gson {
        return GsonBuilder().create()
    }

    fun hideReference() {
        isReference = false
    }

    fun paymentRequestApi(api: String, data: JSONObject) {
        requestBody = createBody(data.toString())
        paymentRequestApi(api)
    }

    fun paymentRequestSApi(api: String, data: JSONObject) {
        // Prefixes web/, so paymentRequestSApi("pay", data) asks for the path web/pay under
        // BASE_URL.
        paymentRequestApi("web/$api", data)
    }

    fun requestApi(api: String, data: JSONObject) {
        requestBody = createBody(data.toString())
        requestApi(api)
    }

    fun requestSApi(api: String, data: JSONObject) {
        requestApi("web/$api", data)
    }

    /**
     * The listener is read only in onPostExecute, so setting it any time before then still takes
     * effect.
     */
    fun setCallBackListener(listener: ResponseListener?) {
        this.listener = listener
    }

    fun setTypeGet() {
        httpType = REQ_TYPE.GET
    }

    private fun createBody(jsonString: String): RequestBody {
        return jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * params[0] must be the full URL, and every request method passes exactly one. Each failure
     * path returns an empty string, which onPostExecute turns into one of its two messages.
     */
    public override fun doInBackground(vararg params: String?): String {
        var responseString = ""

        try {
            val okHttpClient = OkHttpClient.Builder()
                .apply {
                    retryOnConnectionFailure(true)
                    followSslRedirects(true)
                    followRedirects(true)
                    // Connect and read each wait up to 5 seconds, and the whole call, retries and
                    // redirects included, is capped at 30.
                    connectTimeout(5, TimeUnit.SECONDS)
                    readTimeout(5, TimeUnit.SECONDS)
                    callTimeout(30, TimeUnit.SECONDS)
                }
                .build()

            val request = Request.Builder()
                .apply {
                    url(params[0]!!)
                    addHeader("platform", "api")
                    addHeader("access_for", "developer_api")
                    addHeader("Content-Type", "application/json")
                    // The geolocation lookup is another company's host: none of the payment API's keys go there.
                    if (!params[0]!!.startsWith(ADDRESS_DETAILS_URL)) {
                        // A null reference token throws at its !! just as a null merchant key
                        // does, so it also ends in "Payment Error".
                        addHeader("auth_token", preference.getToken())
                        addHeader("Authorization", "Bearer " + preference.getAuthorizationToken())
                        if (isReference) {
                            addHeader("reference_token", preference.getRefToken()!!)
                        }
                        addHeader("secret_key", FUtils.clearNull(secretKey))
                        addHeader("merchant_key", preference.getMerchantKey()!!)
                    }

                    // OkHttp refuses a body on GET, so any stored body is dropped there, while
                    // POST sends requestBody.
                    if (httpType == REQ_TYPE.GET) {
                        method("GET", null)
                    } else {
                        method("POST", requestBody)
                    }
                }
                .build()

            // Blocks this background thread. The status code is not checked, so an error status's
            // body is parsed as an FApiResult like any success.
            val response = okHttpClient.newCall(request).execute()
            // A missing body returns "" without touching isNetworkError, so the empty-response message
            // depends on isNetworkError's earlier value, which starts false.
            val responseBody = response.body ?: return responseString
            responseString = FUtils.clearNull(responseBody.string())

        } catch (ex: UnknownServiceException) {
            // isNetworkError chooses the message onPostExecute gives for an empty response. A timeout or
            // UnknownServiceException sets it to true, and any other exception resets it to false.
            isNetworkError = true
            ex.printStackTrace()
        } catch (ex: SocketTimeoutException) {
            isNetworkError = true
            ex.printStackTrace()
        } catch (_: Exception) {
            isNetworkError = false
            return responseString
        }

        return responseString
    }

    /**
     * Runs on the main thread. With no listener, nothing is reported and the result is lost.
     */
    public override fun onPostExecute(response: String) {
        super.onPostExecute(response)

        try {
            val callback = listener ?: return

            if (response.isEmpty()) {
                val result = FApiResult().apply {
                    // onPostExecute runs after doInBackground, so isNetworkError reflects this request. A
                    // SocketTimeoutException gives "Network Connection Error. Please Try Again",
                    // and a null merchant key gives "Payment Error".
                    if (isNetworkError) {
                        setMessage("Network Connection Error. Please Try Again")
                    } else {
                        setMessage("Payment Error")
                    }
                }
                callback.onResponse(result)
                return
            }

            // A non-empty body is passed to the listener only if Gson parses it into an
            // FApiResult.
            val result = getGSONObj().fromJson(response, FApiResult::class.java)
            callback.onResponse(result)

        } catch (ex: Exception) {
            // A parse failure gives "Payment Error", whatever isNetworkError holds. An exception from the
            // listener has had its answer and is not answered again.
            if (ex is JsonParseException) {
                val result = FApiResult().apply {
                    setMessage("Payment Error")
                }
                listener?.onResponse(result)
            }
            ex.printStackTrace()
        }
    }

    /**
     * Does the same as requestApi(api): both join BASE_URL with the path and execute.
     */
    fun paymentRequestApi(api: String) {
        execute(StringUtil.concat(BASE_URL, api))
    }

    fun requestApi(api: String) {
        execute(StringUtil.concat(BASE_URL, api))
    }
}
