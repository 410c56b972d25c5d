// Stand-in for the class of Paging's private MutableCombinedLoadStateCollection.computeNewState (k), which hands on to the public
// CombinedLoadStates, and for Compose text's TypefaceDirtyTracker (l the typeface of a resolve result).
package j7

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates

class i_2(result: Any? = null, previous: Any? = null) {
    @JvmField
    val l: Any? = result ?: previous

    companion object {
        /** The combined states for new source and mediator states; without a mediator each state is the source's. */
        @JvmStatic
        fun k(previous: CombinedLoadStates?, source: LoadStates, mediator: LoadStates?): CombinedLoadStates =
            CombinedLoadStates(source.refresh, source.prepend, source.append, source, mediator)
    }
}
