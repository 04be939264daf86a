package io.zalvetia.network

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The device-details service: checks an API key and answers with the caller's IP address.
 */
interface Api {
    @GET("validate-key")
    suspend fun isValidApiKey(@Query("key") key: String): retrofit2.Response<io.zalvetia.model.Response>
}
