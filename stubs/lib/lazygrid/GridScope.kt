// Forwarding definitions: the LazyGridScope.items / item calls with their defaults (Compose foundation), one defaulted parameter dropped; the mask follows the full parameter lists (items: count, key, span, contentType, itemContent; item: key, span, contentType, content).
@file:JvmName("GridScope")

package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

fun itemsWithDefaults(
    scope: LazyGridScope, count: Int, key: ((Int) -> Any)?, contentType: ((Int) -> Any?)?,
    itemContent: @Composable LazyGridItemScope.(Int) -> Unit, mask: Int
) = scope.items(
    count, if (mask and 2 != 0) null else key, null,
    if (mask and 8 != 0 || contentType == null) { _: Int -> null } else contentType, itemContent
)

fun itemWithDefaults(scope: LazyGridScope, key: Any?, content: @Composable LazyGridItemScope.() -> Unit, mask: Int) =
    scope.item(if (mask and 1 != 0) null else key, null, null, content)
