/*
 * Runs one of three suspend routines chosen by `variant` and casts the `first`, `second` and
 * `third` slots to different types for each routine, so a caller must pass values that match the
 * variant or the casts throw ClassCastException. Routine 0 cycles a carousel index until
 * cancelled. Routine 1 drives an indicator's progress to 1. Routine 2 emits a press after a delay
 * and stores it on a node.
 */
package app.home

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer
import indicator.IndicatorAnimationState
import indicator.IndicatorFrameCallback
import interaction.PressTrackingNode
import interaction.TimingConstants
import kotlinx.coroutines.delay

// One coroutine body shared by three callers; `variant` selects which one runs:
// 0 = carousel auto-advance, 1 = indicator animation, 2 = delayed press emission.
internal class CarouselAutoAdvance(
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int,
) {
    /**
     * Fills the slots for variant 2: the interaction source goes in `first`, the press in `second`
     * and the node in `third`.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        press: PressInteraction.Press,
        flag: Boolean,
        node: PressTrackingNode,
    ) : this(flag, interactionSource, press, node, 2)

    suspend fun invoke() {
        when (variant) {
            0 -> {
                val items = first as List<*>
                val autoAdvance = second as MutableState<Boolean>
                val currentIndex = third as MutableIntState
                // `flag` pauses the carousel
                if (!autoAdvance.value || flag) return
                // `autoAdvance` is read only once, before this delay, so turning it off later does
                // not stop the loop; only cancelling the coroutine does, at one of the delays.
                delay(1500L)
                while (true) {
                    // Wraps back to the first item after the last one: with 3 items, index 2
                    // becomes (2 + 1) % 3 = 0.
                    currentIndex.intValue = (currentIndex.intValue + 1) % items.size
                    delay(1500L)
                }
            }

            1 -> {
                val indicator = first as IndicatorAnimationState
                try {
                    // `flag` restarts the animation from the beginning
                    if (flag) {
                        indicator.progress.snapTo(0f)
                    }
                    indicator.progress.animateTo(
                        1f,
                        second as AnimationSpec<Float>,
                        block = IndicatorFrameCallback(third as GraphicsLayer, indicator),
                    )
                } finally {
                    // Runs whether animateTo finishes or is cancelled partway through, so the
                    // animating state is cleared in both cases.
                    indicator.setAnimating(false)
                }
            }

            else -> {
                val press = second as PressInteraction.Press
                val node = third as PressTrackingNode
                // If the coroutine is cancelled during this delay, the press is never emitted and
                // neither node field is set.
                delay(TimingConstants.PRESS_INDICATION_DELAY)
                (first as MutableInteractionSource).emit(press)
                if (flag) {
                    node.primaryPress = press
                } else {
                    node.secondaryPress = press
                }
            }
        }
    }
}
