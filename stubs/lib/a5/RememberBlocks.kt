// Forwarding definitions: the release build's outlined remember blocks (a new FocusRequester / a new mutable map, stored in the composer's slot).
@file:JvmMultifileClass
@file:JvmName("b_2")

package a5

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester

fun o(composer: Composer): FocusRequester = FocusRequester().also { composer.updateRememberedValue(it) }

fun n(composer: Composer): MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>().also { composer.updateRememberedValue(it) }
