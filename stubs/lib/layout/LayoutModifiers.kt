// Stand-in: the first commit's name for Compose's Modifier.fillMaxSize().
package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object LayoutModifiers {
    @JvmField
    val fill: Modifier = Modifier.fillMaxSize()
}
