// Stand-in for a library lock that q7.CoroutineBlock kind 1 takes (l) and releases (h) on behalf of a job: only those members.
package b5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

class c_2 {
    fun l(job: Job, continuation: Continuation<Any?>): Any? = false

    fun h(job: Job, continuation: Continuation<Any?>): Any? = Unit
}
