// Forwarding definitions: the first commit's Java-callable names for kotlinx.coroutines builders.
// Forwarding definition: the first commit's Java-callable name for kotlinx.coroutines' runBlocking (Java would have to catch its InterruptedException).
// Stand-ins for the first commit's names of kotlinx.coroutines' Job.join (j) and coroutineScope (h) with an explicit continuation, which Kotlin code cannot call (nothing reaches them).
@file:JvmName("z_2")

package wa

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// launch with the defaults that the mask selects (bit 1: context, bit 2: start)
@Suppress("UNCHECKED_CAST")
fun t(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
    scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

@Suppress("UNCHECKED_CAST")
fun x(context: CoroutineContext, block: Any): Any? = runBlocking(context, block as suspend CoroutineScope.() -> Any?)

fun Job.j(continuation: Continuation<Any?>): Any? = Unit

fun h(block: Any?, continuation: Continuation<Any?>): Any? = Unit
