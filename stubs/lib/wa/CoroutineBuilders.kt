// Forwarding definition: a Java-callable name for kotlinx.coroutines' runBlocking (Java would have to catch its InterruptedException).
// Stand-ins for kotlinx.coroutines' Job.join (j) and coroutineScope (h) with an explicit continuation, which Kotlin code cannot call (nothing reaches them).
@file:JvmName("z_2")

package wa

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

@Suppress("UNCHECKED_CAST")
fun x(context: CoroutineContext, block: Any): Any? = runBlocking(context, block as suspend CoroutineScope.() -> Any?)

fun Job.j(continuation: Continuation<Any?>): Any? = Unit

fun h(block: Any?, continuation: Continuation<Any?>): Any? = Unit
