// Forwarding definitions: the first commit's Java-callable name for Compose foundation's Modifier.padding(start, top, end, bottom) with its defaults (mask bit i: side i is 0.dp).
// Forwarding definitions: the first commit's Java-callable names for Compose foundation's Modifier.padding(all) and Modifier.padding(horizontal, vertical), the latter also with its defaults (mask bit i: side i is 0.dp).
@file:JvmName("b_2")

package b0

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun w(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
    if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
    if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp
)

fun s(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun t(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun u(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
