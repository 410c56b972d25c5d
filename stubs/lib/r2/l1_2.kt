// Stand-in for Compose ui's internal GlobalSnapshotManager: b its sent flag.
package r2

import java.util.concurrent.atomic.AtomicBoolean

object l1_2 {
    @JvmField
    val b = AtomicBoolean()
}
