package app.player2

import kotlin.coroutines.Continuation

// Kind 3 joins the profile with its second source (the profile wins)
class ProfileJoinLambda(private val kind: Int, continuation: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(profile: Any?, other: Any?): Any? = profile ?: other
}
