// Forwarding definition: the release build's outlined rememberLazyListState() (Compose foundation) with its defaults.
package d0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class x_2 {
    private x_2() {}

    public static LazyListState a(Composer composer) { return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3); }
}
