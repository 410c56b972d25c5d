// Stand-in for kotlinx.coroutines' Flow.collect with an explicit continuation, which Kotlin code cannot call (nothing reaches it).
package za

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

fun Flow<*>.b(collector: Any?, continuation: Continuation<Any?>): Any? = Unit
