/*
 * Carries one item's per-user playback state, with each property bound by @SerializedName to a
 * JSON key of the same capitalised spelling.
 */
package com.example.qualario2025.api

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the response can stay null, and Key is typed
 * Any, so its JSON shape is not fixed here.
 */
data class UserData(
    @SerializedName("IsFavorite")
    val IsFavorite: Boolean? = false,
    @SerializedName("PlayedPercentage")
    val PlayedPercentage: Double? = null,
    @SerializedName("Key")
    val Key: Any? = null,
    @SerializedName("PlaybackPositionTicks")
    val PlaybackPositionTicks: Long? = null,
    @SerializedName("PlayCount")
    val PlayCount: Int? = null,
    @SerializedName("Played")
    val Played: Boolean? = null,
    @SerializedName("ItemId")
    val ItemId: String? = null,
    @SerializedName("UnplayedItemCount")
    val UnplayedItemCount: Int? = null
)
