// Stand-in for the collector class collectors.ForwardingCollector: only kind 3, Paging's retry collector in PageFetcherSnapshot.pageEventFlow (ViewModelCoroutine kind 28).
package collectors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Kind 3: each retry signal goes to the snapshot (paging.PageFetcherSnapshot); nothing reaches it. */
class ForwardingCollector(private val kind: Int, private val owner: Any?, private val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
