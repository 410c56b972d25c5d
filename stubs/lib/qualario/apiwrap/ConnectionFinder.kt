// Stand-ins for OkHttp 5's internal ExchangeFinder and RoutePlanner (with its Plan and ConnectResult); the served OkHttp 4.12 has none of them.
package qualario.apiwrap

import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealConnection

interface ConnectionFinder {
    fun find(): RealConnection

    fun planner(): ConnectionPlanner
}

interface ConnectionPlanner {
    val call: RealCall
    val deferredPlans: ArrayDeque<Plan>

    fun plan(): Plan

    fun hasNext(failedConnection: RealConnection?): Boolean

    interface Plan {
        fun isReady(): Boolean

        fun connectTcp(): ConnectResult

        fun connectTls(): ConnectResult

        fun handleSuccess(): RealConnection
    }

    class ConnectResult(val nextPlan: Plan?, val failure: Throwable?)
}
