package player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

// Keeps a focus flag in step with the element's focus
class FocusStateLambda(private val focused: MutableState<Boolean>, private val kind: Int) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        focused.value = state.isFocused
    }
}
