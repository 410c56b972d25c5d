/*
 * Groups a user's global settings with a plugin section whose type is left open as Any.
 */
package com.example.qualario2025.api

data class UserSettings(
    val global: GlobalSettings? = null,
    val plugin: Any? = null
)
