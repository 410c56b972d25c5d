// Stand-ins for kotlinx.coroutines flow internals: DataStore's inlined map flow over its states and the NULL surrogate symbol.
package ab

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Kind 1: DataStore's map from a cached state to its value (datastore.ReadException rethrows its exception). */
@Suppress("UNCHECKED_CAST")
class t_2(private val kind: Int, upstream: Flow<*>) : Flow<Any?> by (upstream as Flow<Any?>).map({ state ->
    when (state) {
        is datastore.ReadException -> throw state.b
        is datastore.Data -> state.value
        else -> throw IllegalStateException("This is a bug in DataStore.")
    }
})

/** b is kotlinx.coroutines' own NULL symbol (kotlinx.coroutines.flow.internal.NULL), read from the library. */
object c_2 {
    @JvmField
    val b: Any = Class.forName("kotlinx.coroutines.flow.internal.NullSurrogateKt").getField("NULL").get(null)
}
