/*
 * Describes an available update; isCritical defaults to false when it is not given.
 */
package com.example.qualario2025.api

data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val downloadUrl: String,
    val changelog: String,
    val isCritical: Boolean = false
)
