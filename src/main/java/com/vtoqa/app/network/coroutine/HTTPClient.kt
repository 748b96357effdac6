/*
 * Builds a Retrofit service whose single GET channels call returns a Deferred DataModel, parsed
 * from JSON by Gson and adapted to coroutines.
 */
package com.vtoqa.app.network.coroutine

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.priridex.d2hpricing.Network.DataModel
import kotlinx.coroutines.Deferred
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The channel server's client. Its address is the system property d2h.baseUrl, by default the
 * server on this machine's port 8080.
 */
object HTTPClient {
    const val BASE_URL_PROPERTY = "d2h.baseUrl"

    interface RestfulAPI {
        @GET("channels")
        fun getChannelsResponse(): Deferred<DataModel>
    }

    /**
     * A fresh Retrofit is built on every call and the property is read each time, so setting it
     * before the call redirects requests. Retrofit needs the base URL to end in "/".
     */
    fun getCoroutineRestfulAPI(): RestfulAPI = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(RestfulAPI::class.java)
}
