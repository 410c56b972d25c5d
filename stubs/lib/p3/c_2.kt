// Stand-in for the stdlib's internal Result.throwOnFailure (kotlin.ResultKt), which Kotlin code cannot call: only the member that q7.CoroutineBlock calls.
package p3

object c_2 {
    @JvmStatic
    fun S(result: Any?) {}
}
