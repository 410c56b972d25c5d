package com.example.qualario2025.api

// A date of the subscription, as the backend writes it ("2025-01-31 00:00:00")
data class DateInfo(
    val date: String?
)
