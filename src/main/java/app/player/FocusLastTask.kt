package app.player

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.coroutines.Continuation

// Left on a grid's first item (RowKeyNavigator kind 1): scroll to the last item and focus it
class FocusLastTask(index: Int, variant: Int, completion: Continuation<*>?, state: LazyGridState, focusMap: Map<*, *>) :
    FocusIndexTask(index, variant, completion, state, focusMap)
