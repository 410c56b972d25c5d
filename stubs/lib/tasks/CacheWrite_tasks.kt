// Stand-in for the merged suspend block tasks.CacheWrite: only the constructor form PlayerLaunchTask calls (kind 22, a Compose foundation tap task).
package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 22 runs Compose foundation's detectTapGestures for a text field cursor handle; no app code reaches it. */
class CacheWrite(private val owner: Any?, private val value: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}
