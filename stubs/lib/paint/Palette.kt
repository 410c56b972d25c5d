// Stand-in: colour constants (packed Compose Color values, as Java passes them).
package paint

import androidx.compose.material3.darkColorScheme

object Palette {
    @JvmField
    val surface: Long = darkColorScheme().surface.value.toLong()
}
