package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

// Kind 1: writes whether the home list holds the focus
class HasFocusLambda(private val kind: Int, private val hasFocus: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        hasFocus.value = state.hasFocus
    }
}
