// Stand-in for Compose animation's SizeAnimationModifierNode and its AnimData (animateContentSize), which are internal to the library.
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntSize

/** AnimData: a is the size animation, b the start size. */
class SizeAnimationData(val a: Animatable<IntSize, AnimationVector2D>, val b: IntSize)

/** The modifier node: i is its animation spec, j its optional size-change listener. */
class SizeAnimationNode(val i: AnimationSpec<IntSize>, val j: ((IntSize, IntSize) -> Unit)?)
