// Forwarding definitions: the first commit's Java-callable names for kotlinx.coroutines builders.
@file:JvmMultifileClass
@file:JvmName("z_2")

package wa

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// launch with the defaults that the mask selects (bit 1: context, bit 2: start)
@Suppress("UNCHECKED_CAST")
fun t(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
    scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
