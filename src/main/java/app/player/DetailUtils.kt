@file:JvmName("DetailUtils")

package app.player

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.example.qualario2025.api.JellyfinItemDetailFull
import com.example.qualario2025.api.SeriesFullDetailsResponse

// The detail page's states as its header reads them, and the header's two kinds of text

fun getSeriesDetails(state: State<*>): SeriesFullDetailsResponse? = state.value as SeriesFullDetailsResponse?

fun getItemDetails(state: State<*>): JellyfinItemDetailFull? = state.value as JellyfinItemDetailFull?

// One fact of the metadata row (year, age rating)
@Composable
fun infoText(text: String) = Text(text, color = Color.White.copy(alpha = 0.8f), fontSize = 15.sp)

@Composable
@JvmName("overviewText")
fun overviewText(modifier: Modifier?, text: String, color: Color, lineHeight: TextUnit, fontSize: TextUnit) =
    Text(text, modifier ?: Modifier, color = color, fontSize = fontSize, lineHeight = lineHeight)
