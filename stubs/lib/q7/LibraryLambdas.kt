// Stand-ins for library lambda classes (Compose foundation): the snapshotFlow block (SnapshotFlowBlock) and the mutex block (MutexBlock) that q7.CoroutineBlock kinds 7 and 9 build.
package q7

class SnapshotFlowBlock(captured: Any?, kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class MutexBlock(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?)
