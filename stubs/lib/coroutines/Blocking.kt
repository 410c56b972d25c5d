// Forwarding definition: a Java-callable name for kotlinx.coroutines' runBlocking (Java would have to catch its InterruptedException).
@file:JvmName("Blocking")

package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
fun runBlocking(context: CoroutineContext, block: Any): Any? = kotlinx.coroutines.runBlocking(context, block as suspend CoroutineScope.() -> Any?)
