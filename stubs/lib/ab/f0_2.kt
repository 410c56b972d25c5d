// Stand-in for a library lambda class: the flow collector that q7.CoroutineBlock kind 3 builds.
package ab

class f0_2(first: Any?, second: Any?, third: Any?, kind: Int)
