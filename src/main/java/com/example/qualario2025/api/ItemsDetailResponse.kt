/*
 * Item detail list, read from the JSON Items field.
 */
package com.example.qualario2025.api

import com.squareup.moshi.Json

data class ItemsDetailResponse(
    @Json(name = "Items") val items: List<JellyfinItemDetail> = emptyList()
)
