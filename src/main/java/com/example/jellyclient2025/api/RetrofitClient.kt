package com.example.jellyclient2025.api

import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.JellyfinApi
import okhttp3.OkHttpClient

// Retrofit client of the Jellyfin server the user logged in to; address and token are settings
object RetrofitClient {

    var baseUrl: String = ""
    var token: String? = null

    private var built: Pair<String, JellyfinApi>? = null

    fun api(): JellyfinApi {
        built?.takeIf { it.first == baseUrl }?.let { return it.second }
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val auth = "MediaBrowser Client=\"QualaRio2025\", Device=\"AndroidTV\", DeviceId=\"qualario-tv\", Version=\"1.0\"" +
                (token?.let { ", Token=\"$it\"" } ?: "")
            val request = chain.request().newBuilder().header("X-Emby-Authorization", auth)
            token?.let { request.header("X-Emby-Token", it) }
            chain.proceed(request.build())
        }.build()
        val api = BackendRetrofitClient.build(baseUrl, http).create(JellyfinApi::class.java)
        built = baseUrl to api
        return api
    }
}
