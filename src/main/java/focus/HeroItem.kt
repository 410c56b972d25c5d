package focus

// One entry of the hero carousel
data class HeroItem(
    val imageUrl: String,
    val title: String,
    val year: String,
    val overview: String,
    val genres: String,
    val imdbRating: String,
    val voteAverage: String,
    val jellyfinId: String
)
