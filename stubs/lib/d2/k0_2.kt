// Stand-in for a library lambda class: the snapshotFlow block that q7.CoroutineBlock kind 3 builds.
package d2

class k0_2(kind: Int, captured: Any?) : () -> Any? {
    override fun invoke(): Any? = null
}
