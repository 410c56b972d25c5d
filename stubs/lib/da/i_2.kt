// Stand-in for the stdlib's SuspendLambda (kotlin.coroutines.jvm.internal), which Kotlin code cannot extend: only the members that q7.CoroutineBlock uses.
package da

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class i_2(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        invokeSuspend(result.getOrThrow())
    }

    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    protected abstract fun invokeSuspend(result: Any?): Any?
}
