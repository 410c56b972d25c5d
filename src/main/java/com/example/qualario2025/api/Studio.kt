/*
 * Holds a studio's name, which may be null when absent.
 */
package com.example.qualario2025.api

data class Studio(
    val Name: String?
)
