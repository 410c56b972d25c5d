package data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

// Reads the stored user name for the home screen's greeting
class PrefsQuery(private val prefs: AppDatabase, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = prefs.userName.first()
}
