package com.example.qualario2025.api

import com.squareup.moshi.Json

// The HD, UHD and 3D versions of one title on the server; null where there is none
data class AvailabilityResponse(
    @Json(name = "hd_id") val hdId: String? = null,
    @Json(name = "uhd_id") val uhdId: String? = null,
    @Json(name = "threed_id") val threedId: String? = null
)
