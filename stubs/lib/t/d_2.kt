// Forwarding definition: the release build's outlined spring() (Compose animation-core) with its defaults (mask bit 0: dampingRatio, bit 1: stiffness, bit 2: visibilityThreshold).
@file:JvmMultifileClass
@file:JvmName("d_2")

package t

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

fun <T> p(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> = spring(
    if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
    if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
    if (mask and 4 != 0) null else visibilityThreshold
)
