/*
 * Turns changes of a state into a debounced flow whose values a collector passes into a progress
 * state. The mode picks the debounce delay and the variants used.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import app.flow.TransformedFlow
import app.home.FetchLambda

class PrefetchTask(
    private val mode: Int,
    private val source: MutableState<Any?>,
    private val progress: MutableState<Any?>
) {
    suspend fun prefetch() {
        // Per mode: flow timeout, FetchLambda variant and CollectorLambda variant
        val (delayMs, stage, gate) = when (mode) {
            0 -> Triple(120L, 8, 0)
            1 -> Triple(150L, 10, 2)
            2 -> Triple(120L, 11, 3)
            else -> Triple(150L, 18, 4)
        }
        // Debounce passes on only the last value of a burst that stays quiet for delayMs, and
        // collect keeps suspending while the flow is active.
        TransformedFlow(snapshotFlow(FetchLambda(source, stage)), 1).debounce(delayMs)
            .collect(CollectorLambda(progress, gate))
    }
}
