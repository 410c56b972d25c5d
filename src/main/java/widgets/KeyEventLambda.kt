/*
 * Turns a key handler into a trigger for the given action.
 */
package widgets

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

// Enter (or the remote's centre key) runs the action
class KeyEventLambda(private val action: () -> Unit, private val kind: Int) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Only a key-down of Enter or the centre key fires the action. Every other event, the
        // matching key-up included, returns false so it goes on to other handlers.
        if (event.type != KeyEventType.KeyDown || (event.key != Key.Enter && event.key != Key.DirectionCenter)) return false
        action()
        return true
    }
}
