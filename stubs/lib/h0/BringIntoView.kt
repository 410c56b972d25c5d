// Stand-ins for Compose foundation's internal BringIntoViewResponderNode (g_2) and its localRect function reference (f_2).
package h0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** BringIntoViewResponderNode: i is its responder (ContentInViewNode). */
class g_2(@JvmField val i: x.h)

/** localRect of a child: the bounds its provider gives. */
class f_2(private val node: g_2, private val childCoordinates: LayoutCoordinates, private val boundsProvider: () -> Rect?) :
    () -> Rect? {
    override fun invoke(): Rect? = boundsProvider()
}
