package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player

// Pauses the player while the screen is in the background and resumes it when it returns
class LifecycleWatcher(private val player: Player, private val playWhenReady: () -> Boolean) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> player.pause()
            Lifecycle.Event.ON_RESUME -> if (playWhenReady()) player.play()
            else -> {}
        }
    }
}
