/*
 * Holds one media entry as a data class whose fields are all nullable; fields after Overview
 * default to null, so only the first five are required.
 */
package com.example.qualario2025.api

import java.io.Serializable

/**
 * Java serialization of an instance fails unless any UserData or ProviderIds values it holds are
 * serializable too.
 */
data class JellyfinItem(
    val Id: String?, val Name: String?, val Type: String?,
    val ProductionYear: Int?, val Overview: String?,
    val PremiereDate: String? = null,
    val DateCreated: String? = null,
    val ParentIndexNumber: Int? = null,
    val IndexNumber: Int? = null,
    val UserData: UserData? = null,
    val ProviderIds: ProviderIds? = null,
    val Path: String? = null,
    val ParentId: String? = null,
    val SeriesName: String? = null,
    val SeriesId: String? = null,
    val SeasonId: String? = null
) : Serializable
