package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// The latest values of two flows, joined by transform
class CombinedFlow(
    first: Flow<Any?>,
    second: Flow<Any?>,
    transform: suspend (Any?, Any?) -> Any?,
    kind: Int
) : Flow<Any?> by combine(first, second, transform)
