// Stand-ins for Paging (paging-common 3.4.0) internals: PageEvent and its kinds, TransformablePage, PagingData's hint receiver, the load-state helpers, SimpleProducerScopeImpl and PageFetcherSnapshot.
package paging

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import kotlinx.coroutines.channels.SendChannel

/** PageEvent. */
open class PageEvent

/** PageEvent.Insert: a load type, b pages, c placeholders before, d placeholders after, e source and f mediator load states. */
class Insert(
    @JvmField val a: LoadType,
    @JvmField val b: List<TransformablePage>,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: LoadStates,
    @JvmField val f: LoadStates?,
) : PageEvent()

/** PageEvent.Drop: a its load type. */
class Drop(@JvmField val a: LoadType) : PageEvent()

/** PageEvent.LoadStateUpdate: a source and b mediator load states. */
class LoadStateUpdate(@JvmField val a: LoadStates, @JvmField val b: LoadStates?) : PageEvent()

/** TransformablePage: b its data. */
class TransformablePage(@JvmField val b: List<Any?>)

/** PagingData: c its hint receiver. */
class PagingDataHints(@JvmField val c: Any?)

/** LoadStates helpers: d the idle states; a(states, mask) resets the one load type the mask leaves out (1 refresh, 2 prepend, 4 append) to NotLoading. */
object LoadStateHelpers {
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
class SimpleProducerScope(@JvmField val j: SendChannel<Any?>)

/** PageFetcherSnapshot. */
class PageFetcherSnapshot
