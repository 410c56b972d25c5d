// Stand-ins for Paging (paging-common 3.4.0) internals: PageEvent and its kinds, TransformablePage, PagingData's hint receiver, the load-state helpers, SimpleProducerScopeImpl and PageFetcherSnapshot.
package q7

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import kotlinx.coroutines.channels.SendChannel

/** PageEvent. */
open class d0_2

/** PageEvent.Insert: a load type, b pages, c placeholders before, d placeholders after, e source and f mediator load states. */
class b0_2(
    @JvmField val a: LoadType,
    @JvmField val b: List<c2_2>,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: LoadStates,
    @JvmField val f: LoadStates?,
) : d0_2()

/** PageEvent.Drop: a its load type. */
class a0_2(@JvmField val a: LoadType) : d0_2()

/** PageEvent.LoadStateUpdate: a source and b mediator load states. */
class c0_2(@JvmField val a: LoadStates, @JvmField val b: LoadStates?) : d0_2()

/** TransformablePage: b its data. */
class c2_2(@JvmField val b: List<Any?>)

/** PagingData: c its hint receiver. */
class e1_2(@JvmField val c: Any?)

/** LoadStates helpers: d the idle states; a(states, mask) resets the one load type the mask leaves out (1 refresh, 2 prepend, 4 append) to NotLoading. */
object x_2 {
    @JvmField
    val d = LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))

    @JvmStatic
    fun a(states: LoadStates, mask: Int): LoadStates = states.copy(
        refresh = if (mask and 1 != 0) states.refresh else LoadState.NotLoading(false),
        prepend = if (mask and 2 != 0) states.prepend else LoadState.NotLoading(false),
        append = if (mask and 4 != 0) states.append else LoadState.NotLoading(false),
    )
}

/** SimpleProducerScopeImpl: j the channel it sends to. */
class x1_2(@JvmField val j: SendChannel<Any?>)

/** PageFetcherSnapshot. */
class u0_2
