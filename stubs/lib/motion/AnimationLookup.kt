// Stand-in for Compose animation-core's internal Animations interface: one FloatAnimationSpec per vector dimension.
package motion

import androidx.compose.animation.core.FloatAnimationSpec

interface AnimationLookup {
    fun animation(index: Int): FloatAnimationSpec
}
