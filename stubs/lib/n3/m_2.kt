// Forwarding definition for Compose ui-unit's IntSize(packedValue: Long), whose constructor is internal to the library.
package n3

import androidx.compose.ui.unit.IntSize

fun m_2(packedValue: Long): IntSize = IntSize((packedValue shr 32).toInt(), packedValue.toInt())
