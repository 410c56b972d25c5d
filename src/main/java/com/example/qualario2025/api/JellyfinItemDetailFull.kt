package com.example.qualario2025.api

// Full details of a single item, used by the detail page
data class JellyfinItemDetailFull(
    val Id: String?,
    val Name: String?,
    val Overview: String?,
    val Genres: List<String>?,
    val RunTimeTicks: Long?,       // Duration (ticks)
    val ProductionYear: Int?,      // Year
    val OfficialRating: String?,   // Rating label (e.g. PG-13)
    val CommunityRating: Double?,  // Score (e.g. 8.5)
    val Taglines: List<String>?,
    val Studios: List<Studio>?,
    val People: List<Person>?,
    val BackdropImageTags: List<String>?,
    val ProviderIds: ProviderIds?, // External ids such as IMDb
    val MediaSources: List<MediaSource>?,

    // Image and user state data
    val ImageTags: Map<String, String>? = null, // Image tags by type (Primary, Backdrop, ...)
    val PrimaryImageTag: String? = null,
    val UserData: UserData? = null,             // User data (holds the favorite state)
    // Position within the series
    val SeriesId: String? = null,
    val SeasonId: String? = null,
    val ParentId: String? = null,
    val IndexNumber: Int? = null,
    val Type: String? = null,       // Movie, Series, Episode
    val ParentIndexNumber: Int? = null
) {
    // Whether the item is a favorite; false when no user data is present
    val IsFavorite: Boolean
        get() = this.UserData?.IsFavorite ?: false
}
