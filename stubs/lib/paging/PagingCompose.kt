// Stand-ins for paging-compose 3.4.0 internals: LazyPagingItems' private state (LazyPagingItemsState) and its PagingDataPresenter with that presenter's private members (LazyPagingItemsPresenter).
package paging

import androidx.compose.runtime.MutableState
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.MutableStateFlow

/** LazyPagingItems: b its presenter, c its item snapshot list, d its load state. */
class LazyPagingItemsState(
    @JvmField val b: LazyPagingItemsPresenter,
    @JvmField val c: MutableState<Any?>,
    @JvmField val d: MutableState<CombinedLoadStates>,
)

/** LazyPagingItems' PagingDataPresenter, with the members of PagingDataPresenter that collectFrom uses. */
class LazyPagingItemsPresenter(
    @JvmField val d: PageStore,
    @JvmField val e: LoadStateCollection,
    @JvmField val f: Any?,
    @JvmField val j: MutableStateFlow<Boolean>,
) {
    /** hintReceiver */
    @JvmField
    var b: HintReceiver? = null

    /** lastAccessedIndexUnfulfilled */
    @JvmField
    var h: Boolean = false

    /** lastAccessedIndex */
    @JvmField
    var i: Int = 0

    /** The LazyPagingItems that owns this presenter. */
    lateinit var m: LazyPagingItemsState

    /** presentNewList */
    suspend fun a(
        pages: List<paging.TransformablePage>,
        placeholdersBefore: Int,
        placeholdersAfter: Int,
        dispatchLoadStates: Boolean,
        sourceLoadStates: LoadStates,
        mediatorLoadStates: LoadStates?,
        newHintReceiver: Any?,
    ) {
        b = newHintReceiver as HintReceiver?
        e.K(sourceLoadStates, mediatorLoadStates)
    }

    /** snapshot */
    fun b(): Any? = d.b

    /** HintReceiver: p (accessHint) passes a viewport hint on. */
    fun interface HintReceiver {
        fun p(hint: Any?)
    }

    /** PageStore: c placeholders before, b data count, f (processEvent) applies an event, a gives the access hint for an index. */
    class PageStore {
        @JvmField
        var c: Int = 0

        @JvmField
        var b: Int = 0

        fun f(event: paging.PageEvent) {}

        fun a(index: Int): Any? = index
    }

    /** MutableCombinedLoadStateCollection: k_2 its state flow, l that flow read-only, j its listeners, K sets source and mediator states. */
    class LoadStateCollection(@JvmField val j: Any?) {
        @JvmField
        val k_2: Any? = MutableStateFlow<CombinedLoadStates?>(null)

        @JvmField
        val l: Any? = k_2

        fun K(sourceLoadStates: LoadStates, remoteLoadStates: LoadStates?) {}
    }
}
