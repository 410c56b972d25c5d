// Forwarding definitions: the first commit's Java-callable names for Compose runtime state functions.
// Forwarding definitions: the first commit's Java-callable names for Compose runtime's Updater (node setters of an inlined layout), collectAsState, LaunchedEffect and rememberCoroutineScope.
@file:JvmName("w_2")

package c1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import bridge.ComposerCalls
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

fun <T> z(value: T): MutableState<T> = mutableStateOf(value)

fun <T, V> F(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> w(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> B(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

@Suppress("UNCHECKED_CAST")
fun <T> n(flow: StateFlow<T>, composer: Composer): MutableState<T> = ComposerCalls.collectAsState(flow, composer) as MutableState<T>

fun f(composer: Composer, key: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>) = ComposerCalls.launchedEffect(key, block, composer)

fun p(composer: Composer): CoroutineScope = ComposerCalls.compositionCoroutineScope(composer)
