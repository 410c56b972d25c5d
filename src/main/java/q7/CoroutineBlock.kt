/*
 * Bundles several unrelated suspend bodies into one coroutine class, with one body for each value
 * of kind. A constructor records the kind and its captured values in first, second and receiver.
 * invoke casts its first argument, then calls create, which builds a fresh instance with the same
 * captures and, for some kinds, stores that argument in receiver; it then runs invokeSuspend with
 * Unit. invokeSuspend branches on kind, and each branch uses label as its resume point: 0 starts
 * the body, and higher values continue after a suspension. first, second and receiver also hold
 * values that must survive a suspension, so what they hold can change while a body runs.
 */
package q7

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import fb.d
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex
import wa.j
import z.a
import za.b

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 */
class CoroutineBlock : da.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the selected body. 0 means not started; each body stores the next state
     * before a call that may suspend. A label its branch does not expect throws
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Fixed when the instance is built. Values 0 to 12 each have their own branch in create and
     * invokeSuspend, and any other value takes the last branch, which waits on a job and then runs
     * a block.
     */
    @JvmField
    val kind: Int

    /**
     * First captured value. Kind 4 and kind 12 also use it, as their constructors and bodies show.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second captured value, usually the block or object the body calls. Kind 2 replaces it with
     * its iterator while it runs.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the argument that create received for the kinds that keep it, and otherwise a captured
     * value. While a body runs it also keeps state across suspensions: the job or failure in kind
     * 1, the channel in kind 2, the mutex in kind 4, and the scope in the last branch.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * General two-capture constructor. receiver stays null here; create fills it from its argument
     * for the kinds that need a scope.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Three-capture constructor used by kinds 5, 6 and 9. Their create copies the captured
     * receiver and does not take the argument, so the scope given to invoke is ignored for these
     * kinds.
     */
    constructor(receiver: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.first = first
        this.second = second
    }

    /**
     * Kind 12 stores block in second, scope in receiver and source in first, which is not the
     * parameter order. create for kind 12 reads the fields back through this same mapping.
     */
    constructor(block: Function3<Any?, Any?, Any?, Any?>, scope: x.f1_2, source: k2.x_2, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 12
        this.second = block
        this.receiver = scope
        this.first = source
    }

    /**
     * Kind 4 keeps its target in second. first and receiver are filled only once the body reaches
     * the mutex.
     */
    constructor(target: t.x0, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 4
        this.second = target
    }

    /**
     * Builds the last branch's instance and always sets kind to 13. create's else branch also uses
     * this constructor, so an instance with any kind outside 0 to 12 becomes kind 13 after create.
     */
    constructor(job: Job, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 13
        this.first = job
        this.second = block
    }

    constructor(channel: Channel<*>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 2
        this.first = channel
    }

    /**
     * Kind 0 pairs a channel with a block. The scope arrives later through create.
     */
    constructor(channel: Channel<*>, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 0
        this.first = channel
        this.second = block
    }

    /**
     * Returns a new instance rather than reusing this one, so one captured lambda can run many
     * times. Kinds 0, 1, 3, 7, 8, 10, 11 and the last branch store value in the copy's receiver.
     * Kinds 2, 4, 5, 6, 9 and 12 drop value and keep only their captures.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0 -> {
                val block = CoroutineBlock(first as Channel<*>, second as Function2<Any?, Any?, Any?>, completion)
                block.receiver = value
                block
            }
            1 -> {
                val block = CoroutineBlock(first as l5.t_2?, second as Function1<Any?, Any?>?, completion, 1)
                block.receiver = value
                block
            }
            2 -> CoroutineBlock(first as Channel<*>, completion)
            3 -> {
                val block = CoroutineBlock(first as t.q1_2?, second, completion, 3)
                block.receiver = value
                block
            }
            4 -> CoroutineBlock(second as t.x0, completion)
            5 -> CoroutineBlock(receiver as MutableInteractionSource?, first as PressInteraction.Cancel?, second as DisposableHandle?, completion, 5)
            6 -> CoroutineBlock(receiver as MutableInteractionSource?, first as Interaction?, second as DisposableHandle?, completion, 6)
            7 -> {
                val block = CoroutineBlock(first as State<*>?, second as t.c_2?, completion, 7)
                block.receiver = value
                block
            }
            8 -> {
                val block = CoroutineBlock(first as x.l_2?, second as Function2<Any?, Any?, Any?>?, completion, 8)
                block.receiver = value
                block
            }
            9 -> CoroutineBlock(receiver as x.l_2?, first as MutatePriority?, second as Function2<Any?, Any?, Any?>?, completion, 9)
            10 -> {
                val block = CoroutineBlock(first as x.h0_2?, second as x.z1_2?, completion, 10)
                block.receiver = value
                block
            }
            11 -> {
                val block = CoroutineBlock(first as x.z1_2?, second as Function2<Any?, Any?, Any?>?, completion, 11)
                block.receiver = value
                block
            }
            12 -> CoroutineBlock(second as Function3<Any?, Any?, Any?, Any?>, receiver as x.f1_2, first as k2.x_2, completion)
            else -> {
                val block = CoroutineBlock(first as Job, second as Function2<Any?, Any?, Any?>, completion)
                block.receiver = value
                block
            }
        }
    }

    /**
     * Every call starts a new instance, so this one can be invoked repeatedly. The expected type
     * of p1 depends on kind: ScrollScope for 8 and 11, x.x1_2 for 10, ProduceStateScope for 3, CoroutineScope otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Each cast runs before create, so an argument of the wrong type throws
            // ClassCastException before any body code runs.
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            1 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            2 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            3 -> (create(p1 as ProduceStateScope<*>, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            4 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            5 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            6 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            7 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            8 -> (create(p1 as ScrollScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            9 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            10 -> (create(p1 as x.x1_2, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            11 -> (create(p1 as ScrollScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            12 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as CoroutineBlock).invokeSuspend(Unit)
        }
    }

    /**
     * Runs the body chosen by kind. When a callee returns COROUTINE_SUSPENDED, that marker is
     * passed straight back, and the continuation later calls this method again with the callee's
     * result and the saved label. A finished body returns Unit or throws.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // Wraps the scope and the captured channel in ChannelScope, runs the block with it and
            // discards the block's result.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val scope = receiver as CoroutineScope
                    val producer = ChannelScope(scope, first as Channel<*>)
                    val block = second as Function2<Any?, Any?, Any?>
                    // label is set before the call. When the block suspends and resumes, control
                    // then reaches the state-1 path and the block does not run a second time.
                    label = 1
                    if (block.invoke(producer, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                // The gate is read from first on every entry, including resumes, before the state
                // is checked.
                val gate = (first as l5.t_2).j as b5.c_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var current = result
                val job: Job
                var failure: Throwable? = null
                // States: 0 acquires the gate through gate.l, 1 resumes after acquiring, 2 resumes
                // after the action, 3 resumes after a normal release, and 4 resumes after a
                // release that followed a failure.
                when (state) {
                    0 -> {
                        p3.c_2.S(current)
                        // gate.l and gate.h both need the job of the enclosing scope. A scope
                        // whose context lacks Job is rejected here.
                        val element = (receiver as CoroutineScope).coroutineContext.get(Job)
                            ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
                        job = element as Job
                        // The job is kept in receiver so that states 1 and 2 can pass the same job
                        // to gate.h.
                        receiver = job
                        label = 1
                        val acquired = gate.l(job, this)
                        if (acquired === suspended) {
                            return suspended
                        }
                        current = acquired
                    }
                    1 -> {
                        job = receiver as Job
                        p3.c_2.S(current)
                    }
                    2 -> {
                        job = receiver as Job
                        try {
                            p3.c_2.S(current)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        p3.c_2.S(current)
                        return Unit
                    }
                    4 -> {
                        val error = receiver as Throwable
                        p3.c_2.S(current)
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0 || state == 1) {
                    // The result of gate.l is read as a Boolean. When it is false, the body
                    // returns without running the action and without calling gate.h.
                    if (!(current as Boolean)) {
                        return Unit
                    }
                    try {
                        val action = second as Function1<Any?, Any?>
                        receiver = job
                        // State 2 skips this block when it resumes. It falls through to the
                        // release with failure set only if resuming threw.
                        label = 2
                        if (action.invoke(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Release the gate on both paths; a failure is rethrown once released.
                if (failure != null) {
                    // receiver changes from the job to the failure. If gate.h suspends, state 4
                    // can then rethrow it after the release finishes.
                    receiver = failure
                    label = 4
                    if (gate.h(job, this) !== suspended) {
                        throw failure
                    }
                    return suspended
                }
                // After a normal release nothing more is needed, so receiver is cleared before
                // state 3.
                receiver = null
                label = 3
                if (gate.h(job, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Drains the channel through the iterator: b reports whether another element exists,
            // possibly suspending, and c takes that element. Each element is cast to Unit and
            // dropped, so every receive acts only as a trigger for the observer check below.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var current = result
                var cancellation: CancellationException? = null
                val channel: ReceiveChannel<*>
                var iterator: ya.c_2? = null
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = second as ya.c_2
                    channel = receiver as ReceiveChannel<*>
                    try {
                        p3.c_2.S(current)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    p3.c_2.S(current)
                    channel = first as Channel<*>
                    try {
                        // The iterator and channel are saved in second and receiver so that state
                        // 1 can restore them after b suspends.
                        iterator = ya.c_2(channel as Channel<*>)
                        receiver = channel
                        second = iterator
                        label = 1
                        current = iterator.b(this)
                        if (current === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        while (current as Boolean) {
                            iterator!!.c() as Unit
                            // The shared flag is reset to false on every element, before the
                            // observer check.
                            val pending: AtomicBoolean = r2.l1_2.b
                            var applyNeeded = false
                            pending.set(false)
                            // observer.isNotEmpty() is polled while holding the o1.m_2.c lock, but
                            // o1.m_2.a() runs only after the lock is released.
                            synchronized(o1.m_2.c) {
                                val observer = o1.m_2.j.h_2
                                if (observer != null) {
                                    val changed = observer.isNotEmpty()
                                    if (changed) {
                                        applyNeeded = true
                                    }
                                }
                            }
                            // For example, if the observer under that lock reports isNotEmpty as
                            // true, applyNeeded becomes true and o1.m_2.a() runs once for that
                            // element. If the observer is null, nothing is applied.
                            if (applyNeeded) {
                                o1.m_2.a()
                            }
                            receiver = channel
                            second = iterator
                            label = 1
                            current = iterator.b(this)
                            if (current === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null) {
                        // A loop that ends normally, with b returning false, still cancels the
                        // channel with a null cause before returning.
                        channel.cancel(null)
                        return Unit
                    }
                }
                // The consumer failed: cancel the channel with the cause, then rethrow it.
                val cause = failure!!
                // A cause that is already a CancellationException is used as the cancel cause
                // unchanged.
                if (cause is CancellationException) {
                    cancellation = cause
                }
                if (cancellation == null) {
                    cancellation = CancellationException("Channel was consumed, consumer had failed")
                    cancellation.initCause(cause)
                }
                // For example, if the loop throws IllegalStateException, the channel is cancelled
                // with a new CancellationException whose cause is that exception, and the original
                // exception is then rethrown to the caller.
                channel.cancel(cancellation)
                throw cause
            }
            3 -> {
                // Builds a snapshotFlow from source and collects it with a collector built from
                // the ProduceStateScope, source and the second capture. The body ends when that
                // collection returns.
                val source = first as t.q1_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val producer = receiver as ProduceStateScope<*>
                    val flow = snapshotFlow(d2.k0_2(15, source))
                    val collector = ab.f0_2(producer, source, second, 4)
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                // The body runs in two steps: register read observation for target, then update
                // target while holding its mutex.
                var target = second as t.x0
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val mutex: Mutex
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = first as t.x0
                    mutex = receiver as Mutex
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    ((t.u1_2.b as Lazy<*>).value as SnapshotStateObserver).observeReads(target, t.u1_2.a, target.o)
                    mutex = target.r
                    receiver = mutex
                    // target and its mutex are saved in fields before mutex.d may suspend, so that
                    // state 1 can restore them.
                    first = target
                    label = 1
                    if (mutex.d(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    // target.l receives target.j.value, and any pending waiter in target.q is
                    // resumed with the same value.
                    target.l = target.j.value
                    val waiter = target.q
                    if (waiter != null) {
                        waiter.resume(target.j.value)
                    }
                    // The waiter is cleared once resumed. A later run then finds null here and
                    // does not resume that continuation a second time, which would throw.
                    target.q = null
                } finally {
                    // The unlock sits in finally, so the mutex is released even if resuming the
                    // waiter throws.
                    mutex.unlock(null)
                }
                return Unit
            }
            // Emits the captured press cancel into the interaction source. The handle is disposed
            // only after that emission returns, so an emission that throws leaves the handle
            // undisposed.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val source = receiver as MutableInteractionSource
                    val interaction = first as PressInteraction.Cancel
                    label = 1
                    if ((source as MutableInteractionSource).a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                val handle = second as DisposableHandle?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
            // The same as kind 5, but for any captured Interaction rather than only a press
            // cancel.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val source = receiver as MutableInteractionSource
                    val interaction = first as Interaction
                    label = 1
                    if ((source as MutableInteractionSource).a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                val handle = second as DisposableHandle?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
            // Collects a snapshotFlow built on SnapshotFlowBlock over the captured State. The
            // collector gets the second capture and the scope stored by create.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val scope = receiver as CoroutineScope
                    val owner = first as State<*>
                    val flow = snapshotFlow(SnapshotFlowBlock(owner, 4))
                    val collector = e9.g0_2(5, second as t.c_2, scope)
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            8 -> {
                // The dragging state is read from first on every entry, so the resumed path clears
                // the same object that was set.
                val dragging = (first as x.l_2).d
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        p3.c_2.S(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    p3.c_2.S(result)
                    val scope = receiver as ScrollScope
                    // Set before the block runs and cleared below after it returns or throws.
                    // Readers see true for the whole run of the block.
                    dragging.value = true
                    try {
                        val block = second as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The flag is cleared whether the block finished or failed.
                dragging.value = false
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val owner = receiver as x.l_2
                    val nodeState = owner.c
                    val nodeConfig = owner.b
                    val event = first as MutatePriority
                    // Builds a kind-8 instance with a null completion. Here it is only a Function2
                    // value. Running it goes through invoke, which calls create with a real
                    // completion and stores the ScrollScope it receives in receiver.
                    val draggingBlock = CoroutineBlock(owner, second as Function2<Any?, Any?, Any?>?, null, 8)
                    label = 1
                    // The priority, owner.c, the kind-8 block and owner.b go into MutexBlock,
                    // which wa.h runs. This body resumes only after wa.h returns.
                    if (wa.h(MutexBlock(event, nodeState, draggingBlock, nodeConfig, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val scope = receiver as x.x1_2
                    val handler = first as x.h0_2
                    val owner = second as x.z1_2
                    // The handler does not get the scope directly. It gets a wrapper built from
                    // the scope and the captured owner.
                    val wrapper = v.b_2(6, scope, owner)
                    label = 1
                    if (handler.invoke(wrapper, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val scope = receiver as ScrollScope
                    val owner = first as x.z1_2
                    // The current ScrollScope is stored in owner.k_2 before the block runs. The
                    // block itself is given owner.l, not the ScrollScope.
                    owner.k_2 = scope
                    val block = second as Function2<Any?, Any?, Any?>
                    val innerScope = owner.l
                    label = 1
                    if (block.invoke(innerScope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val block = second as Function3<Any?, Any?, Any?, Any?>
                    val scope = receiver as x.f1_2
                    // The c value of first goes through Offset before it is passed as the block's
                    // second argument.
                    val packed = (first as k2.x_2).c
                    // Offset takes a packed Long and keeps both coordinates in it, so packed is
                    // passed on without being split.
                    val position = Offset(packed)
                    label = 1
                    if (block.invoke(scope, position, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // The last branch waits for the captured job through job.j, then runs the block
                // with the scope. State 2 only finishes after the block resumes.
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: CoroutineScope
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        p3.c_2.S(result)
                        return Unit
                    }
                    scope = receiver as CoroutineScope
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    scope = receiver as CoroutineScope
                    val job = first as Job
                    // The scope is kept in receiver so that state 1 can pass it to the block after
                    // job.j suspends.
                    receiver = scope
                    label = 1
                    if (job.j(this) === suspended) {
                        return suspended
                    }
                }
                val block = second as Function2<Any?, Any?, Any?>
                // receiver is cleared before the block runs, because state 2 no longer needs the
                // scope.
                receiver = null
                label = 2
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
