// Stand-in for Compose animation-core's InfiniteTransition.TransitionAnimationState, whose fields are internal to the library.
package animation

import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState

/**
 * spec is the type converter, tracker the owning transition, finished and started the isFinished and
 * startOnTheNextFrame flags.
 */
class StateHolder(@JvmField val spec: TwoWayConverter<*, *>, @JvmField val tracker: Tracker) {
    @JvmField var initialValue: Any? = null
    @JvmField var targetValue: Any? = null
    @JvmField var animation: TargetBasedAnimation<*, *>? = null
    @JvmField var finished = false
    @JvmField var started = false

    /** The owning InfiniteTransition: running is its refreshChildNeeded state. */
    class Tracker(@JvmField val running: MutableState<Boolean>)
}
