// Forwarding definition for Compose ui-unit's IntSize(packedValue: Long), whose constructor is internal to the library.
@file:JvmName("IntSizes")

package unit

import androidx.compose.ui.unit.IntSize

fun intSize(packedValue: Long): IntSize = IntSize((packedValue shr 32).toInt(), packedValue.toInt())
