// Stand-ins for kotlinx.coroutines' Job.join (j) and coroutineScope (h) with an explicit continuation, which Kotlin code cannot call (nothing reaches them).
@file:JvmName("z_2")

package wa

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

fun Job.j(continuation: Continuation<Any?>): Any? = Unit

fun h(block: Any?, continuation: Continuation<Any?>): Any? = Unit
