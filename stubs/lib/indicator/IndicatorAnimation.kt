// Stand-ins for Compose foundation's internal LazyLayoutItemAnimation (its visibility animation and appearance-in-progress flag) and the frame callback of its appearance animation (layer alpha follows the animated value).
package indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.layer.GraphicsLayer

class IndicatorAnimationState(val progress: Animatable<Float, AnimationVector1D>) {
    private var animating: Boolean = false

    fun setAnimating(animating: Boolean) {
        this.animating = animating
    }
}

class IndicatorFrameCallback(private val layer: GraphicsLayer, private val state: IndicatorAnimationState) :
    (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        layer.alpha = animatable.value
    }
}
