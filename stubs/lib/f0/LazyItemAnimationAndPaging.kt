// Stand-ins for library internals in this package: Compose foundation's LazyLayoutItemAnimation (z_2) and its fade-out lambda (x_2), Paging's FlattenedPageController (j1_2).
package f0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer

/** LazyLayoutItemAnimation: p its visibility animation, k its "disappearance finished" flag, e sets "disappearance in progress". */
class z_2(
    @JvmField val p: Animatable<Float, AnimationVector1D>,
    @JvmField val k: MutableState<Boolean>,
    private val inProgress: MutableState<Boolean>,
) {
    fun e(value: Boolean) {
        inProgress.value = value
    }
}

/** Kind 1: the fade-out step, which puts the animated value into the item's layer alpha. */
class x_2(private val layer: GraphicsLayer, private val owner: z_2, private val kind: Int) :
    (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        layer.alpha = animatable.value
    }
}

/** FlattenedPageController: i (getStateAsEvents) returns the recorded events, q (record) records one. */
class j1_2 {
    private val events = mutableListOf<IndexedValue<*>>()

    suspend fun i(): List<IndexedValue<*>> = events.toList()

    suspend fun q(event: IndexedValue<*>) {
        events.add(event)
    }
}
