/*
 * A collection with id, name and optional poster path.
 */
package com.example.qualario2025.api

data class MovieCollectionInfo(
    val id: Int?,
    val name: String?,
    val poster_path: String? = null
)
