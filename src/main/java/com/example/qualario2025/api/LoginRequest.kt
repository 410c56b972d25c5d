package com.example.qualario2025.api

import com.google.gson.annotations.SerializedName

// Login request body sent to the server
data class LoginRequest(
    @SerializedName("Username")
    val username: String,

    @SerializedName("Pw")
    val password: String
)
