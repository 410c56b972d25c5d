package com.example.qualario2025.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Json
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.primaryConstructor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Retrofit client of the companion backend; its address is a setting (AppDatabase "backend_url")
object BackendRetrofitClient {

    // Gson reads the @SerializedName names itself; the models' Moshi @Json names sit on their
    // constructor parameters and are read from there
    val gson: Gson = GsonBuilder().setFieldNamingStrategy { field ->
        field.declaringClass.kotlin.primaryConstructor?.parameters
            ?.firstOrNull { it.name == field.name }?.findAnnotation<Json>()?.name ?: field.name
    }.create()

    var baseUrl: String = ""

    private var built: Pair<String, BackendApi>? = null

    val api: BackendApi = following(BackendApi::class.java) {
        built?.takeIf { it.first == baseUrl }?.second
            ?: build(baseUrl, null).create(BackendApi::class.java).also { built = baseUrl to it }
    }

    // An API object that always calls the address currently set, so one taken before the
    // setting was read (or changed) still reaches the right server
    fun <T> following(type: Class<T>, current: () -> T): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            try {
                method.invoke(current(), *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
    )

    fun build(url: String, client: okhttp3.OkHttpClient?): Retrofit = Retrofit.Builder()
        .baseUrl(if (url.endsWith("/")) url else "$url/")
        .apply { if (client != null) client(client) }
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
