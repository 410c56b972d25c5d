// Forwarding definitions: the first commit's Java-callable names for Compose runtime's Updater (node setters of an inlined layout), mutableStateOf and LaunchedEffect.
@file:JvmName("RuntimeKit")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import bridge.ComposerCalls
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> setKeyHash(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> applyCheck(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

fun launchedEffect(composer: Composer, key: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>) = ComposerCalls.launchedEffect(key, block, composer)
