// Stand-ins for library lambda classes (Compose foundation) that lie in app.player: the snapshotFlow block (o4_2) and the mutex block (e4_2) that q7.CoroutineBlock kinds 7 and 9 build.
package app.player

class o4_2(captured: Any?, kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class e4_2(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?)
