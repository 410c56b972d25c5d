/*
 * One media source of an item; container and bitrate are optional.
 */
package com.example.qualario2025.api

data class MediaSource(
    val Id: String?,
    val Container: String? = null,
    val Bitrate: Long? = null
)
