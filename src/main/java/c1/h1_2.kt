package c1

import app.player2.ProviderPagingSource
import app.player2.StreamingViewModel

// App lambdas kept under this name; kind 14 makes the paging source of one provider's page
class h1_2(private val kind: Int, private val owner: Any?, private val key: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        14 -> ProviderPagingSource(owner as StreamingViewModel, key as String)
        else -> null
    }
}
