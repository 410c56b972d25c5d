// Stand-in for Compose foundation's MutableInteractionSource.emit with an explicit continuation, which Kotlin code cannot call (nothing reaches it).
package z

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.coroutines.Continuation

fun MutableInteractionSource.a(interaction: Interaction, continuation: Continuation<Any?>): Any? = Unit
