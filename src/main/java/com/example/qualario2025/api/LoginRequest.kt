package com.example.qualario2025.api

import p9.b_2

// Login request body sent to the server
data class LoginRequest(
    @b_2("Username")
    val username: String,

    @b_2("Pw")
    val password: String
)
