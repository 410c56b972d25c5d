// Stand-in for kotlinx.coroutines' Mutex.lock with an explicit continuation, which Kotlin code cannot call (nothing reaches it).
package fb

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

fun Mutex.d(continuation: Continuation<Any?>): Any? = Unit
