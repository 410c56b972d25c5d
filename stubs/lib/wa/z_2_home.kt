// Forwarding definition: the first commit's Java-callable name for kotlinx.coroutines' runBlocking (Java would have to catch its InterruptedException).
@file:JvmMultifileClass
@file:JvmName("z_2")

package wa

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

@Suppress("UNCHECKED_CAST")
fun x(context: CoroutineContext, block: Any): Any? = runBlocking(context, block as suspend CoroutineScope.() -> Any?)
