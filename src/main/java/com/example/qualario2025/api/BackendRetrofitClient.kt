package com.example.qualario2025.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Json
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
        set(value) {
            if (field != value) client = null
            field = value
        }

    private var client: BackendApi? = null

    val api: BackendApi
        get() = client ?: build(baseUrl, null).create(BackendApi::class.java).also { client = it }

    fun build(url: String, client: okhttp3.OkHttpClient?): Retrofit = Retrofit.Builder()
        .baseUrl(if (url.endsWith("/")) url else "$url/")
        .apply { if (client != null) client(client) }
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
