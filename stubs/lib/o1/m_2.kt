// Stand-in for Compose runtime's private snapshot globals (SnapshotKt): c its lock, j the global snapshot, a() advanceGlobalSnapshot; only what q7.CoroutineBlock uses.
package o1

import androidx.collection.ScatterSet

object m_2 {
    @JvmField
    val c = Any()

    @JvmField
    val j = GlobalSnapshot()

    @JvmStatic
    fun a() {}
}

/** The global snapshot: h_2 its set of modified state objects. */
class GlobalSnapshot(@JvmField val h_2: ScatterSet<Any>? = null)
