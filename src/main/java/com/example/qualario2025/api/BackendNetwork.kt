/*
 * A network of a series, with its logo path.
 */
package com.example.qualario2025.api

data class BackendNetwork(
    val name: String?,
    val logo_path: String?
)
