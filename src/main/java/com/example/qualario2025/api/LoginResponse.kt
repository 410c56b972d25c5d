package com.example.qualario2025.api

// Login result returned by the server, including the access token
data class LoginResponse(
    val User: JellyfinUser,
    val AccessToken: String,
    val ServerId: String? = null
)
