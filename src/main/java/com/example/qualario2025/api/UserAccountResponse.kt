/*
 * Holds a user account as read from JSON by Gson, where the profile_image key maps onto
 * profileImage and credits arrive as text.
 */
package com.example.qualario2025.api

import com.google.gson.annotations.SerializedName

data class UserAccountResponse(
    val userid: Int,
    val username: String,
    val credits: String,
    val abonnement: UserAbonnement,
    val settings: UserSettings? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null
)
