/*
 * A genre as the backend sends it; the id is optional.
 */
package com.example.qualario2025.api

data class BackendGenre(
    val id: Int? = null,
    val name: String?
)
