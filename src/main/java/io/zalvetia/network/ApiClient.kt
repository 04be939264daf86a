/*
 * Creates the Retrofit service for Api over one OkHttp client with 120-second connect and read
 * timeouts and a lenient Gson converter, both made once in init.
 */
package io.zalvetia.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

object ApiClient {

    private var gson: Gson? = null
    private val okHttpClient: OkHttpClient
    private const val baseUrl = "https://secctrl.service.example/api/v1/"

    init {
        gson = GsonBuilder()
            .setLenient()
            .create()

        val builder = OkHttpClient.Builder()
        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)

        okHttpClient = builder.build()
    }

    /**
     * Each read builds a fresh Retrofit; a set zalvetia.base.url system property overrides the
     * default base URL.
     */
    val getClient: Api
        get() = retrofit2.Retrofit.Builder()
            .baseUrl(System.getProperty("zalvetia.base.url", baseUrl)!!)
            .client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .build()
            .create(Api::class.java)
}
