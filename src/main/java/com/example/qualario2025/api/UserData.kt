package com.example.qualario2025.api

import p9.b_2

/**
 * Every field is nullable; IsFavorite defaults to false but can still hold null, and Key has no
 * fixed type.
 */
data class UserData(
    @b_2("IsFavorite")
    val IsFavorite: Boolean? = false,
    @b_2("PlayedPercentage")
    val PlayedPercentage: Double? = null,
    @b_2("Key")
    val Key: Any? = null,
    @b_2("PlaybackPositionTicks")
    val PlaybackPositionTicks: Long? = null,
    @b_2("PlayCount")
    val PlayCount: Int? = null,
    @b_2("Played")
    val Played: Boolean? = null,
    @b_2("ItemId")
    val ItemId: String? = null,
    @b_2("UnplayedItemCount")
    val UnplayedItemCount: Int? = null
)
