// Stand-in for DataStore internals (datastore-core 1.1.7 DataStoreImpl's versioned write path), which are internal to the library.
package datastore

import androidx.datastore.core.WriteScope
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet

/** DataStoreImpl: g() is its coordinator, o its in-memory cache, j its scope, s its write actor. */
class DataStoreImpl(private val coordinator: Coordinator, val o: Cache, val j: CoroutineScope, val s: SimpleActor) {
    fun g(): Coordinator = coordinator

    /** The single-process coordinator: b is its version counter. */
    class Coordinator(val b: Version)

    /** DataStore's AtomicInt: j is the AtomicInteger it wraps. */
    class Version(val j: AtomicInteger)

    /** DataStoreInMemoryCache: F (tryUpdate) keeps the state with the higher version. */
    class Cache(private val cached: MutableStateFlow<Data?>) {
        fun F(newState: Data): Data? = cached.updateAndGet { old -> if (old == null || newState.version > old.version) newState else old }

        /** currentState (u) and the state flow itself (j). */
        fun u(): Any? = cached.value
        val j: Any? get() = cached
    }

    companion object {
        /** readDataAndUpdateCache(requireLock); nothing reaches it. */
        @JvmStatic
        suspend fun e(store: DataStoreImpl, requireLock: Boolean) {}
    }
}

/** DataStore's Data state: a value with its hash code and version. */
class Data(val hash: Int, val version: Int, val value: Any?)

/** The file write scope: a is the context its write runs in, b its closed flag, writer the DataStore WriteScope that writes. */
class FileWriteScope(val a: CoroutineContext, val b: AtomicBoolean, val writer: WriteScope<Any?>)

/** The write block: hands the value on to the scope's WriteScope. */
class WriteBlock(private val scope: FileWriteScope, private val newData: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scope.writer.writeData(newData)
}
