// Forwarding definitions for Compose animation-core's AnimationVector.size and get, which are Kotlin-internal; AnimVectorAccess (Java) hands on to them.
package animation

import androidx.compose.animation.core.AnimationVector

fun AnimationVector.size(): Int = AnimVectorAccess.size(this)

fun AnimationVector.get(index: Int): Float = AnimVectorAccess.get(this, index)
