package com.example.qualario2025.api

// ===============================
//  Abo/Profil-Antworten
// ===============================

data class UserAbonnement(
    val active: Boolean,
    val start: DateInfo,
    val end: DateInfo,
    val days_total: Int,
    val days_left: Int
)
