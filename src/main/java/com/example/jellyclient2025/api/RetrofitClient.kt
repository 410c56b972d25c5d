package com.example.jellyclient2025.api

import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.JellyfinApi
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient

// Retrofit client of the Jellyfin server; address (entered at login) and token are settings
object RetrofitClient {

    var baseUrl: String = ""
    var token: String? = null

    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val auth = "MediaBrowser Client=\"QualaRio2025\", Device=\"AndroidTV\", DeviceId=\"qualario-tv\", Version=\"1.0\"" +
            (token?.let { ", Token=\"$it\"" } ?: "")
        val request = chain.request().newBuilder().header("X-Emby-Authorization", auth)
        token?.let { request.header("X-Emby-Token", it) }
        chain.proceed(request.build())
    }.build()

    private var built: Pair<String, JellyfinApi>? = null

    private fun current(): JellyfinApi = built?.takeIf { it.first == baseUrl }?.second
        ?: BackendRetrofitClient.build(baseUrl, http).create(JellyfinApi::class.java).also { built = baseUrl to it }

    // One JellyfinApi that always calls the address currently set, so a view model built before
    // the user entered the address reaches the right server
    private val api = Proxy.newProxyInstance(JellyfinApi::class.java.classLoader, arrayOf(JellyfinApi::class.java)) { _, method, args ->
        try {
            method.invoke(current(), *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    } as JellyfinApi

    fun api(): JellyfinApi = api
}
