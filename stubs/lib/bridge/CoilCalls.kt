// Forwarding definition: a shortened call of Coil's AsyncImage (coil-compose 2.7.0). Its change flags and default mask follow AsyncImage's full parameter list (model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, ...); transform, onState and alignment were dropped as always defaulted, so mask bits 3-5 are set at every call: contentScale and colorFilter therefore take no default here, and alpha (defaulted at every call) takes Coil's.
@file:JvmName("CoilCalls")

package bridge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale, alpha: Float = DefaultAlpha, colorFilter: ColorFilter?) =
    AsyncImage(model, contentDescription, modifier, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter)
