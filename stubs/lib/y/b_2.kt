// Stand-in for Compose foundation's LazyListSnapLayoutInfoProvider object (snap position Center), handing on to SnapLayoutInfoProvider(lazyListState).
package y

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.LazyListState

class b_2(lazyListState: LazyListState) : SnapLayoutInfoProvider by SnapLayoutInfoProvider(lazyListState)
