package json

import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.CastCrew

// Reads the cast and crew that travel as JSON in the player's CAST_CREW_JSON extra
class CastCrewDecoder {
    fun decode(json: String): Any? = BackendRetrofitClient.gson.fromJson(json, CastCrew::class.java)
}
