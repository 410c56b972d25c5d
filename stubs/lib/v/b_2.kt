// Stand-in for a library lambda class: kind 5 is Compose foundation's cancellation handler that drops a bring-into-view request from its queue.
package v

/** Kind 5: removes request (second) from the queue (first, a x.BringIntoViewRequestPriorityQueue). */
class b_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 5) {
            (first as x.BringIntoViewRequestPriorityQueue).a.remove(second as x.f_2)
        }
    }
}
