// Stand-in for a library lambda class: the flow collector that q7.CoroutineBlock kind 7 builds.
package e9

class g0_2(kind: Int, first: Any?, second: Any?)
