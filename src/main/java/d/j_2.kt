package d

import kotlin.coroutines.Continuation

// App lambdas kept under this name; kind 3 joins the profile with its second source (the profile wins)
class j_2(private val kind: Int, continuation: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(profile: Any?, other: Any?): Any? = profile ?: other
}
