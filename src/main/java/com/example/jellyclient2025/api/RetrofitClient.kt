/*
 * Jellyfin API access: the address, token and user are set from stored settings and feed a
 * Retrofit API that is rebuilt when the address changes. Each request carries the
 * X-Emby-Authorization header.
 */
package com.example.jellyclient2025.api

import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.JellyfinApi
import okhttp3.OkHttpClient

// Retrofit client of the Jellyfin server; address (entered at login), token and user are settings
object RetrofitClient {

    var baseUrl: String = ""
    var token: String? = null
    var userId: String? = null

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val auth = "MediaBrowser Client=\"QualaRio2025\", Device=\"AndroidTV\", DeviceId=\"qualario-tv\", Version=\"1.0\"" +
            (token?.let { ", Token=\"$it\"" } ?: "")
        val request = chain.request().newBuilder().header("X-Emby-Authorization", auth)
        // Without a token, neither header carries one.
        token?.let { request.header("X-Emby-Token", it) }
        chain.proceed(request.build())
    }.build()

    private var built: Pair<String, JellyfinApi>? = null

    /**
     * Each call checks the cached pair and builds anew only if baseUrl has changed.
     */
    private val api = BackendRetrofitClient.following(JellyfinApi::class.java) {
        built?.takeIf { it.first == baseUrl }?.second
            ?: BackendRetrofitClient.build(baseUrl, http).create(JellyfinApi::class.java).also { built = baseUrl to it }
    }

    fun api(): JellyfinApi = api
}
