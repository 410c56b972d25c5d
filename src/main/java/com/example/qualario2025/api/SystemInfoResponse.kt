/*
 * Carries the version, product name and operating system, each of them nullable.
 */
package com.example.qualario2025.api

data class SystemInfoResponse(
    val Version: String?,
    val ProductName: String?,
    val OperatingSystem: String?
)
