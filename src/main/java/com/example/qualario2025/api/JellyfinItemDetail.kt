/*
 * Holds one entry's details, including a Genres list; Id, Name, Path and Type must be passed,
 * while the rest default to null.
 */
package com.example.qualario2025.api

data class JellyfinItemDetail(
    val Id: String?, val Name: String?, val Path: String?, val Type: String?,
    val Overview: String? = null,
    val ProductionYear: Int? = null,
    val ProviderIds: ProviderIds? = null,
    val UserData: UserData? = null,
    val Genres: List<String>? = null
)
