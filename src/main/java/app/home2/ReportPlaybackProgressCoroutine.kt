/*
 * Reports a session's playback position to the backend and ignores any errors. It also runs a size
 * animation to a target and calls a callback only when the animation finishes normally.
 */
package app.home2

import com.example.qualario2025.api.PlaybackProgressBackendRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unit.intSize
import animation.SizeAnimationData
import animation.SizeAnimationNode
import androidx.compose.animation.core.AnimationEndReason

suspend fun reportPlaybackProgress(viewModel: MediaViewModel, playSessionId: String, positionTicks: Long) {
    val userId = try {
        // A failed user lookup does not stop the report; an empty user id is sent instead.
        viewModel.resolveUserId()
    } catch (e: Exception) {
        ""
    }
    try {
        val request = PlaybackProgressBackendRequest(
            userId = userId,
            sessionId = playSessionId,
            positionTicks = positionTicks,
            serverId = readServerId(viewModel.preferences) ?: "",
            isPaused = false
        )
        withContext(Dispatchers.IO) { reportPlaybackStop(request) }
    } catch (e: Exception) {
        // Fehler beim Melden werden ignoriert
    }
}

suspend fun animateToTarget(animation: SizeAnimationData, target: Long, config: SizeAnimationNode) {
    // The Long target goes through intSize first, and the call suspends until the animation ends.
    val result = animation.a.animateTo(intSize(target), config.i)

    // config.j runs only on AnimationEndReason.Finished and only when it is set.
    if (result.endReason == AnimationEndReason.Finished) {
        config.j?.invoke(animation.b, result.endState.value)
    }
}
