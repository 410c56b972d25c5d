package q7

import c1.i3_2
import app.player.e4_2
import app.player.o4_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 */
class CoroutineBlock : da.i_2, ka.e_2<Any?, Any?, Any?> {
    /**
     * label is the resume point of the running body. 0 is the first entry, and higher values name
     * the suspension point to continue from. A value a body does not know throws
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * first, second and receiver hold the captured values. Bodies also reuse them to keep locals
     * across suspensions, so their meaning depends on both kind and label.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Used for kinds 1, 3, 7, 8, 10 and 11. create then puts the start value into receiver.
     */
    constructor(first: Any?, second: Any?, completion: ba.c_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used for kinds 5, 6 and 9, where receiver is captured rather than supplied at start.
     */
    constructor(receiver: Any?, first: Any?, second: Any?, completion: ba.c_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.first = first
        this.second = second
    }

    /**
     * This always gives kind 12. The three values are stored in second, receiver and first, in
     * that order.
     */
    constructor(block: ka.f_2<Any?, Any?, Any?, Any?>, scope: x.f1_2, source: k2.x_2, completion: ba.c_2<Any?>?) : super(2, completion) {
        this.kind = 12
        this.second = block
        this.receiver = scope
        this.first = source
    }

    /**
     * Kind 4 keeps its target in second. first and receiver stay free for the body's own use.
     */
    constructor(target: t.x0, completion: ba.c_2<Any?>?) : super(2, completion) {
        this.kind = 4
        this.second = target
    }

    /**
     * Kind 13 is the else branch everywhere, so any kind outside 0..12 behaves the same way.
     */
    constructor(job: wa.z0_2, block: ka.e_2<Any?, Any?, Any?>, completion: ba.c_2<Any?>?) : super(2, completion) {
        this.kind = 13
        this.first = job
        this.second = block
    }

    /**
     * Kind 2 captures only the channel. It ignores the start value.
     */
    constructor(channel: ya.h, completion: ba.c_2<Any?>?) : super(2, completion) {
        this.kind = 2
        this.first = channel
    }

    /**
     * Kind 0 receives the caller's scope in receiver through create.
     */
    constructor(channel: ya.h, block: ka.e_2<Any?, Any?, Any?>, completion: ba.c_2<Any?>?) : super(2, completion) {
        this.kind = 0
        this.first = channel
        this.second = block
    }

    /**
     * Each start gets a fresh instance that copies the captures, so label and the spilled fields
     * of this instance are never shared. Kinds 2, 4, 5, 6, 9 and 12 ignore value.
     */
    override fun create(value: Any?, completion: ba.c_2<Any?>): ba.c_2<Any?> {
        return when (kind) {
            0 -> {
                val block = CoroutineBlock(first as ya.h, second as ka.e_2<Any?, Any?, Any?>, completion)
                block.receiver = value
                block
            }
            1 -> {
                val block = CoroutineBlock(first as l5.t_2?, second as ka.c_2<Any?, Any?>?, completion, 1)
                block.receiver = value
                block
            }
            2 -> CoroutineBlock(first as ya.h, completion)
            3 -> {
                val block = CoroutineBlock(first as t.q1_2?, second, completion, 3)
                block.receiver = value
                block
            }
            4 -> CoroutineBlock(second as t.x0, completion)
            5 -> CoroutineBlock(receiver as z.l_2?, first as z.n_2?, second as wa.k0_2?, completion, 5)
            6 -> CoroutineBlock(receiver as z.l_2?, first as z.j_2?, second as wa.k0_2?, completion, 6)
            7 -> {
                val block = CoroutineBlock(first as i3_2?, second as t.c_2?, completion, 7)
                block.receiver = value
                block
            }
            8 -> {
                val block = CoroutineBlock(first as x.l_2?, second as ka.e_2<Any?, Any?, Any?>?, completion, 8)
                block.receiver = value
                block
            }
            9 -> CoroutineBlock(receiver as x.l_2?, first as v.g1_2?, second as ka.e_2<Any?, Any?, Any?>?, completion, 9)
            10 -> {
                val block = CoroutineBlock(first as x.h0_2?, second as x.z1_2?, completion, 10)
                block.receiver = value
                block
            }
            11 -> {
                val block = CoroutineBlock(first as x.z1_2?, second as ka.e_2<Any?, Any?, Any?>?, completion, 11)
                block.receiver = value
                block
            }
            12 -> CoroutineBlock(second as ka.f_2<Any?, Any?, Any?, Any?>, receiver as x.f1_2, first as k2.x_2, completion)
            else -> {
                val block = CoroutineBlock(first as wa.z0_2, second as ka.e_2<Any?, Any?, Any?>, completion)
                block.receiver = value
                block
            }
        }
    }

    /**
     * Every call starts a new instance, so this one can be invoked repeatedly. The expected type
     * of p1 depends on kind: x.g1_2 for 8 and 11, x.x1_2 for 10, c1.y1_2 for 3, wa.x_2 otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            1 -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            2 -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            3 -> (create(p1 as c1.y1_2<*>, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            4 -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            5 -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            6 -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            7 -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            8 -> (create(p1 as x.g1_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            9 -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            10 -> (create(p1 as x.x1_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            11 -> (create(p1 as x.g1_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            12 -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
            else -> (create(p1 as wa.x_2, p2 as ba.c_2<Any?>) as CoroutineBlock).invokeSuspend(x9.a0_2.a)
        }
    }

    /**
     * Every body calls p3.c_2.S(result) before acting on a resume. The bodies that must clean up
     * (1, 2, 8) catch what it throws.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // The block runs with a ChannelScope over the caller's scope and the channel.
                // After a resume, state 1 only returns.
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val scope = receiver as wa.x_2
                    val producer = ChannelScope(scope, first as ya.h)
                    val block = second as ka.e_2<Any?, Any?, Any?>
                    label = 1
                    if (block.invoke(producer, this) === suspended) {
                        return suspended
                    }
                }
                return x9.a0_2.a
            }
            1 -> {
                val gate = (first as l5.t_2).j as b5.c_2
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                var current = result
                val job: wa.z0_2
                var failure: Throwable? = null
                when (state) {
                    0 -> {
                        p3.c_2.S(current)
                        // gate.l and gate.h both need the job of the enclosing scope. A scope
                        // whose context lacks wa.u_2.j is rejected here.
                        val element = (receiver as wa.x_2).n().g(wa.u_2.j)
                            ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
                        job = element as wa.z0_2
                        receiver = job
                        label = 1
                        val acquired = gate.l(job, this)
                        if (acquired === suspended) {
                            return suspended
                        }
                        current = acquired
                    }
                    1 -> {
                        job = receiver as wa.z0_2
                        p3.c_2.S(current)
                    }
                    // A failure delivered to the action's resume is caught, so the gate is still
                    // released below.
                    2 -> {
                        job = receiver as wa.z0_2
                        try {
                            p3.c_2.S(current)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    3 -> {
                        p3.c_2.S(current)
                        return x9.a0_2.a
                    }
                    4 -> {
                        val error = receiver as Throwable
                        p3.c_2.S(current)
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only states 0 and 1 carry the result of gate.l in current. When it is false the
                // gate was not taken, so the action is skipped and nothing is released.
                if (state == 0 || state == 1) {
                    if (!(current as Boolean)) {
                        return x9.a0_2.a
                    }
                    try {
                        // receiver is refreshed with the job before the action may suspend, so
                        // state 2 can still release the gate.
                        val action = second as ka.c_2<Any?, Any?>
                        receiver = job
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
                    // The failure is parked in receiver so that, if releasing the gate suspends,
                    // state 4 rethrows it after the resume.
                    receiver = failure
                    label = 4
                    if (gate.h(job, this) !== suspended) {
                        throw failure
                    }
                    return suspended
                }
                // Clearing receiver drops the job reference before the final release. State 3 only
                // returns.
                receiver = null
                label = 3
                if (gate.h(job, this) === suspended) {
                    return suspended
                }
                return x9.a0_2.a
            }
            2 -> {
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                var current = result
                var cancellation: CancellationException? = null
                val channel: ya.w_2
                var iterator: ya.c_2? = null
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = second as ya.c_2
                    channel = receiver as ya.w_2
                    // A failure on resume goes to the cancel path below instead of escaping, so
                    // the channel is still cancelled.
                    try {
                        p3.c_2.S(current)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    p3.c_2.S(current)
                    channel = first as ya.h
                    try {
                        iterator = ya.c_2(channel as ya.h)
                        // Channel and iterator are written to fields before every suspension
                        // because locals are lost across a resume. State 1 reads them back.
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
                            iterator!!.c() as x9.a0_2
                            val pending: AtomicBoolean = r2.l1_2.b
                            var applyNeeded = false
                            pending.set(false)
                            // observer.h() is polled while holding the o1.m_2.c lock, but
                            // o1.m_2.a() runs only after the lock is released.
                            synchronized(o1.m_2.c) {
                                val observer = o1.m_2.j.h_2
                                if (observer != null) {
                                    val changed = observer.h()
                                    if (changed) {
                                        applyNeeded = true
                                    }
                                }
                            }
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
                        // When the loop ends normally, the channel gets a null cause.
                        channel.d(null)
                        return x9.a0_2.a
                    }
                }
                // The consumer failed: cancel the channel with the cause, then rethrow it.
                val cause = failure!!
                // An existing CancellationException is passed to the channel as is. Any other
                // failure, e.g. an IllegalArgumentException, becomes the cause of a new
                // CancellationException. Either way the original failure, not the wrapper, is
                // rethrown.
                if (cause is CancellationException) {
                    cancellation = cause
                }
                if (cancellation == null) {
                    cancellation = CancellationException("Channel was consumed, consumer had failed")
                    cancellation.initCause(cause)
                }
                channel.d(cancellation)
                throw cause
            }
            3 -> {
                val source = first as t.q1_2
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val producer = receiver as c1.y1_2<*>
                    val flow = c1.w_2.G(d2.k0_2(15, source))
                    val collector = ab.f0_2(producer, source, second, 4)
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                return x9.a0_2.a
            }
            4 -> {
                var target = second as t.x0
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                val mutex: fb.d_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, target is read from first, where it was stored before the mutex
                    // suspended.
                    target = first as t.x0
                    mutex = receiver as fb.d_2
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    ((t.u1_2.b as x9.g_2<*>).getValue() as o1.s_2).d(target, t.u1_2.a, target.o)
                    mutex = target.r
                    receiver = mutex
                    first = target
                    label = 1
                    if (mutex.d(this) === suspended) {
                        return suspended
                    }
                }
                // This runs while holding the mutex. The finally block releases it even if
                // resuming the waiter throws.
                try {
                    target.l = target.j.getValue()
                    val waiter = target.q
                    if (waiter != null) {
                        waiter.resumeWith(target.j.getValue())
                    }
                    // Dropping the waiter after it has been resumed keeps a later run from
                    // resuming it a second time.
                    target.q = null
                } finally {
                    mutex.f(null)
                }
                return x9.a0_2.a
            }
            5 -> {
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val source = receiver as z.l_2
                    val interaction = first as z.n_2
                    label = 1
                    if ((source as z.m_2).a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                // The handle is disposed only after a(...) returns without throwing. A null handle
                // is skipped.
                val handle = second as wa.k0_2?
                if (handle != null) {
                    handle.dispose()
                }
                return x9.a0_2.a
            }
            6 -> {
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val source = receiver as z.l_2
                    val interaction = first as z.j_2
                    label = 1
                    if ((source as z.m_2).a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                val handle = second as wa.k0_2?
                if (handle != null) {
                    handle.dispose()
                }
                return x9.a0_2.a
            }
            7 -> {
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val scope = receiver as wa.x_2
                    val owner = first as i3_2
                    val flow = c1.w_2.G(o4_2(owner, 4))
                    val collector = e9.g0_2(5, second as t.c_2, scope)
                    label = 1
                    if (flow.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                return x9.a0_2.a
            }
            8 -> {
                val dragging = (first as x.l_2).d
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failure delivered on resume is caught so the flag is still lowered.
                    try {
                        p3.c_2.S(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    p3.c_2.S(result)
                    val scope = receiver as x.g1_2
                    // The flag is raised before the block starts. A failure from the block is held
                    // until the flag has been lowered below.
                    dragging.setValue(true)
                    try {
                        val block = second as ka.e_2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The flag is cleared whether the block finished or failed.
                dragging.setValue(false)
                if (failure != null) {
                    throw failure
                }
                return x9.a0_2.a
            }
            9 -> {
                val suspended = ca.a_2.COROUTINE_SUSPENDED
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
                    val event = first as v.g1_2
                    // With a null completion, this kind-8 instance only carries owner and second
                    // into the kind-8 body.
                    val draggingBlock = CoroutineBlock(owner, second as ka.e_2<Any?, Any?, Any?>?, null, 8)
                    label = 1
                    if (wa.z_2.h(e4_2(event, nodeState, draggingBlock, nodeConfig, null), this) === suspended) {
                        return suspended
                    }
                }
                return x9.a0_2.a
            }
            10 -> {
                val suspended = ca.a_2.COROUTINE_SUSPENDED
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
                    val wrapper = v.b_2(6, scope, owner)
                    label = 1
                    if (handler.invoke(wrapper, this) === suspended) {
                        return suspended
                    }
                }
                return x9.a0_2.a
            }
            11 -> {
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val scope = receiver as x.g1_2
                    val owner = first as x.z1_2
                    // owner.k_2 is set to the caller's scope before the block runs. The block
                    // itself receives owner.l, not that scope.
                    owner.k_2 = scope
                    val block = second as ka.e_2<Any?, Any?, Any?>
                    val innerScope = owner.l
                    label = 1
                    if (block.invoke(innerScope, this) === suspended) {
                        return suspended
                    }
                }
                return x9.a0_2.a
            }
            12 -> {
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    val block = second as ka.f_2<Any?, Any?, Any?, Any?>
                    val scope = receiver as x.f1_2
                    // The c value of first goes through w1.b_2 before it is passed as the block's
                    // second argument.
                    val packed = (first as k2.x_2).c
                    val position = w1.b_2(packed)
                    label = 1
                    if (block.invoke(scope, position, this) === suspended) {
                        return suspended
                    }
                }
                return x9.a0_2.a
            }
            else -> {
                val suspended = ca.a_2.COROUTINE_SUSPENDED
                val state = label
                val scope: wa.x_2
                if (state != 0) {
                    if (state != 1) {
                        // This body has three states: 0 waits on the job, 1 resumes into the
                        // block, 2 finishes.
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        p3.c_2.S(result)
                        return x9.a0_2.a
                    }
                    scope = receiver as wa.x_2
                    p3.c_2.S(result)
                } else {
                    p3.c_2.S(result)
                    scope = receiver as wa.x_2
                    val job = first as wa.z0_2
                    receiver = scope
                    label = 1
                    // The block starts only after job.j completes. If job.j does not suspend, the
                    // block runs at once.
                    if (job.j(this) === suspended) {
                        return suspended
                    }
                }
                val block = second as ka.e_2<Any?, Any?, Any?>
                // receiver is cleared before the last call because state 2 only returns.
                receiver = null
                label = 2
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                return x9.a0_2.a
            }
        }
    }
}
