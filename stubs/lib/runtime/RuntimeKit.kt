// Forwarding definitions: Java-callable names for Compose runtime's Updater (node setters of an inlined layout), and remember blocks (a new FocusRequester / a new mutable map, stored in the composer's slot).
@file:JvmName("RuntimeKit")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.focus.FocusRequester

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> setKeyHash(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> applyCheck(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

fun rememberFocusRequester(composer: Composer): FocusRequester = FocusRequester().also { composer.updateRememberedValue(it) }

fun rememberMutableMap(composer: Composer): MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>().also { composer.updateRememberedValue(it) }
