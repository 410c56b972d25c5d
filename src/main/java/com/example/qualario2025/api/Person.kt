/*
 * A cast or crew member; only Name has no default.
 */
package com.example.qualario2025.api

data class Person(
    val Name: String?,
    val Id: String? = null,
    val Role: String? = null,
    val Type: String? = null
)
