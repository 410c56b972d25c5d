// Stand-ins for two library internals that ViewModelCoroutine kinds 24 and 26 use: a task with start/end callbacks (k) and a completion-handler lambda (i_2).
package q0

/** A task with an optional start callback (l) and end callback (m); ViewModelCoroutine kind 24 runs it through r0.e_2. */
class k(@JvmField val l: (() -> Unit)?, @JvmField val m: (() -> Unit)?)

/** Kind 2: Paging's cancelableChannelFlow handler, which closes the producer scope (paging.SimpleProducerScope) when the controlling job completes. */
class i_2(private val kind: Int, private val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 2) {
            (target as paging.SimpleProducerScope).j.close()
        }
    }
}
