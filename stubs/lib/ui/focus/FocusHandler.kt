// Forwarding definition: a Java-callable requestFocus for Compose ui's FocusRequester, whose no-argument form Java cannot see.
@file:JvmMultifileClass
@file:JvmName("FocusHandler")

package ui.focus

import androidx.compose.ui.focus.FocusRequester

fun requestFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
