/*
 * Holds one page of results plus the totals needed to request further pages.
 */
package com.example.qualario2025.api

data class TmdbResponse(
    val page: Int,
    val results: List<TmdbMovie>,
    val total_pages: Int,
    val total_results: Int
)
