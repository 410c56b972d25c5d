package player

import androidx.compose.runtime.State
import data.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The screensaver switch of the settings panel: stores the opposite of the shown state
class ToggleLambda(private val kind: Int, private val enabled: State<Boolean>, private val scope: CoroutineScope, private val db: AppDatabase) : () -> Unit {
    override fun invoke() {
        scope.launch { db.setScreensaver(!enabled.value) }
    }
}
