package com.example.qualario2025.api

// Cast and crew of a title, as the backend sends it in cast_crew
data class CastCrew(
    val cast: List<Person> = emptyList(),
    val crew: List<Person> = emptyList()
)
