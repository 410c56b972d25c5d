// Stand-ins for Compose foundation's internal ContentInViewNode (h), its bring-into-view Request (f_2) and request queue.
package x

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

/** ContentInViewNode: n its request queue, q whether its scroll animation runs, y0 starts that animation. */
class h(@JvmField val n: BringIntoViewRequestPriorityQueue) {
    @JvmField
    var q: Boolean = false

    fun y0(offset: Long) {}

    companion object {
        /** isMaxVisible(rect, size) with its defaults: whether the rect already shows as far as it can. */
        @JvmStatic
        fun x0(node: h, rect: Rect, size: Long, unused: Long, mask: Int): Boolean = false
    }
}

/** The queue of bring-into-view requests: a holds them. */
class BringIntoViewRequestPriorityQueue(@JvmField val a: MutableVector<f_2>)

/** A request: a gives its current bounds, b resumes the caller. */
class f_2(@JvmField val a: () -> Rect?, @JvmField val b: CancellableContinuation<Unit>)
