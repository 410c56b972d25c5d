/*
 * Runs one of many suspend blocks chosen by an integer kind, using inputs fixed at construction
 * plus the receiver given to invoke. The blocks cover several jobs: image prefetching, scrolling
 * lists and moving focus, backend playback and account calls, reading and writing preferences, a
 * data-store read flow with an update queue, queuing bring-into-view requests, and applying paging
 * events to a presenter. The constructors only fill the four immutable fields. Each invoke casts
 * those fields and the receiver to the types its branch needs, so a mismatched construction fails
 * with a ClassCastException only when the block runs.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.home

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadType
import coil.ImageLoader
import coil.request.ImageRequest
import collectors.ForwardingCollector
import collectors.StateCollector
import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.MovieItem
import com.example.qualario2025.api.PlaybackProgressBackendRequest
import com.example.qualario2025.api.PlaybackStartRequest
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import app.player2.LibraryViewModel
import library.ValueCollector
import settings.PreferenceValueCollector
import settings.SettingsRepository
import settings.dataStore
import tasks.SuspendTask
import app.player2.StreamingViewModel
import app.player2.copy
import app.player2.ProfileViewModel
import app.player2.SearchViewModel

/**
 * One suspend block per [kind]; the receiver passed to [invoke] is the scope or collector
 * the block runs in.
 */
class ViewModelCoroutine : suspend (Any?) -> Any? {

    /**
     * Selects the branch in invoke; a value outside 0 to 28 falls through to the paging-event
     * branch.
     */
    private val kind: Int
    /**
     * Third input slot; constructors that do not take it leave it null, so branches reading extra
     * need one of the three- or four-value constructors.
     */
    private val extra: Any?
    private val captured: Any?
    private val argument: Any?

    constructor(viewModel: LibraryViewModel, userId: String) {
        // The userId is stored as captured and the view model as argument, which is the layout
        // branch 8 reads.
        kind = 8
        extra = null
        captured = userId
        argument = viewModel
    }

    /**
     * For blocks needing one input; extra and captured stay null.
     */
    constructor(argument: Any?, kind: Int) {
        this.kind = kind
        this.extra = null
        this.captured = null
        this.argument = argument
    }

    /**
     * For blocks needing two inputs; extra stays null.
     */
    constructor(captured: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.extra = null
        this.captured = captured
        this.argument = argument
    }

    /**
     * Generic four-slot form; the parameter order here is extra, captured, argument.
     */
    constructor(extra: Any?, captured: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.captured = captured
        this.argument = argument
    }

    /**
     * Overload chosen when the first value is statically a String; note the swapped order, so that
     * String lands in captured rather than extra.
     */
    constructor(captured: String, extra: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.captured = captured
        this.extra = extra
        this.argument = argument
    }

    // The forms Java callers use, with the continuation of a suspend lambda before the kind
    constructor(extra: Any?, captured: Any?, argument: Any?, continuation: Continuation<*>?, kind: Int) : this(extra, captured, argument, kind)

    /**
     * The continuation is ignored; only the other four values are kept.
     */
    constructor(captured: String, extra: Any?, argument: Any?, continuation: Continuation<*>?, kind: Int) : this(captured, extra, argument, kind)

    /**
     * Builds kind 27, where invoke calls the stored block with this collector and its own receiver
     * as the value.
     */
    constructor(block: suspend (FlowCollector<Any?>, Any?) -> Any?, collector: FlowCollector<Any?>) {
        kind = 27
        extra = null
        captured = block
        argument = collector
    }

    /**
     * Builds kind 23, the update request: invoke queues the transform on the store's consumer and
     * returns its result.
     */
    constructor(store: datastore.DataStoreImpl, transform: suspend (Any?) -> Any?) {
        kind = 23
        extra = null
        captured = store
        argument = transform
    }

    /**
     * Builds kind 26; the job's completion handler is attached before the block runs.
     */
    constructor(job: Job, block: suspend (paging.SimpleProducerScope) -> Any?) {
        kind = 26
        extra = null
        captured = job
        argument = block
    }

    /**
     * The receiver must be a CoroutineScope for kinds 1, 2, 3, 23 and 28, a ProduceStateScope for
     * 4, a FlowCollector for 22 and 25, a SimpleProducerScope for 26, and any value for 27; other
     * kinds ignore it. Kind 0 returns the image result, and kind 23 returns the awaited
     * acknowledgement; all others return Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0: extra is the Context, captured is the data string and argument is the
                // loader; hardware bitmaps are allowed.
                val request = ImageRequest.Builder(extra as Context)
                    .data(captured as String)
                    .allowHardware(true)
                    .build()
                // Any Exception from loading is swallowed and Unit is returned in place of the
                // result.
                try {
                    (argument as ImageLoader).execute(request)
                } catch (e: Exception) {
                    Unit
                }
            }
            1 -> {
                // Kind 1: the channel flow is produced in the receiver scope, and every element is
                // forwarded to the captured collector until the channel closes.
                val collector = captured as FlowCollector<Any?>
                collector.emitAll((argument as ChannelFlow<Any?>).produceImpl(receiver as CoroutineScope))
                Unit
            }
            // Kinds 2 and 3 call stored extension lambdas with the receiver scope, passing a
            // collector or a frame clock as the argument.
            2 -> {
                (captured as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit).invoke(receiver as CoroutineScope, argument as FlowCollector<Any?>)
                Unit
            }
            3 -> {
                (captured as suspend CoroutineScope.(MonotonicFrameClock) -> Unit).invoke(receiver as CoroutineScope, argument as MonotonicFrameClock)
                Unit
            }
            4 -> {
                val flow = argument as Flow<Any?>
                val context = captured as CoroutineContext
                val producer = receiver as ProduceStateScope<Any?>
                // With an empty context the flow is collected directly in the caller's context;
                // otherwise collection switches to the given context. Either way, each value goes
                // to c1.e3_2 built over the producer.
                if (context == EmptyCoroutineContext) {
                    flow.collect(c1.e3_2(producer, 0))
                } else {
                    withContext(context) {
                        flow.collect(c1.e3_2(producer, 0))
                    }
                }
                Unit
            }
            5 -> {
                val query = captured as String
                // An empty query neither scrolls nor loads.
                if (query.isEmpty()) {
                    return Unit
                }
                (extra as LazyListState).scrollToItem(0)
                // The list jumps to the top before the load starts, so new results show from the
                // first item.
                val viewModel = argument as StreamingViewModel
                // The load runs in the view model's scope, so it continues even if the scope that
                // called invoke is cancelled.
                viewModel.viewModelScope.launch {
                    viewModel.loadItems(query)
                }
                Unit
            }
            6 -> {
                try {
                    // The ObjectRef element is read when the block runs, so it must already hold a
                    // String by then; a null playback_ticks is reported as 0.
                    val request = PlaybackStartRequest(
                        captured as String,
                        (extra as Ref.ObjectRef<*>).element as String,
                        (argument as MovieItem).playback_ticks ?: 0L
                    )
                    val api = BackendRetrofitClient.api
                    // Any failure of the request is ignored without logging.
                    api.reportPlaybackStart(request)
                } catch (e: Exception) {
                }
                Unit
            }
            7 -> {
                // Kind 7: scrolls to the last item, then focuses the requester the map holds under
                // that index.
                val items = captured as List<*>
                (extra as LazyListState).scrollToItem(items.lastIndex)
                // The map is keyed by the Int index; if there is no entry, the lookup gives null
                // and focus is left unchanged.
                val focusRequester = (argument as Map<*, *>)[items.lastIndex] as FocusRequester?
                focusRequester?.requestFocus()
                Unit
            }
            8 -> {
                // Kind 8: four requests run one after another. A null response or null items list
                // sets that row to empty. An exception stops the sequence, so rows after the
                // failing call keep their old values.
                val userId = captured as String
                val viewModel = argument as LibraryViewModel
                val service = viewModel.service
                viewModel.movies.value =
                    service.getItems(userId, InitialLoadJob.MOVIES, "Movie")?.items ?: emptyList()
                viewModel.moreMovies.value =
                    service.getItems(userId, InitialLoadJob.MOVIES_4K, "Movie")?.items ?: emptyList()
                viewModel.series.value =
                    service.getItems(userId, InitialLoadJob.SERIES, "Series")?.items ?: emptyList()
                // The fourth row is requested with a literal parent id instead of an
                // InitialLoadJob constant.
                viewModel.moreSeries.value =
                    service.getItems(userId, "65cbb13826f579de2fd0bb2a6567b061", "Series")?.items ?: emptyList()
                Unit
            }
            9 -> {
                val repository = extra as SettingsRepository
                // Kind 9: collects the preference data until cancelled, and each emission goes
                // through PreferenceValueCollector for the captured key into a StateCollector over
                // the argument state.
                repository.context.dataStore.data.collect(
                    PreferenceValueCollector(StateCollector(argument as MutableState<*>, 1), captured as String, 1)
                )
                Unit
            }
            10 -> {
                // Kind 10: extra is the page list, captured is the focus target and argument is
                // the pager.
                val pages = extra as List<*>
                val pagerState = argument as PagerState
                if (pages.isNotEmpty()) {
                    (captured as FocusRequester).requestFocus()
                }
                // Advances to the next page every 10 seconds while there is more than one page.
                while (pages.size > 1) {
                    // The next page wraps around. For example, with 3 pages and current page 2, (2
                    // + 1) % 3 = 0 returns to the first page. The loop ends only through
                    // cancellation, because the list size is not changed here.
                    delay(10000L)
                    pagerState.animateScrollToPage((pagerState.currentPage + 1) % pages.size)
                }
                Unit
            }
            11 -> {
                val repository = extra as SettingsRepository
                val key = captured as String
                val value = argument as String
                // An empty or whitespace-only key writes nothing.
                if (!key.isBlank()) {
                    repository.context.dataStore.edit { preferences ->
                        preferences[stringPreferencesKey(key)] = value
                    }
                }
                Unit
            }
            12 -> {
                val viewModel = extra as SearchViewModel
                val query = captured as MutableState<String>
                // Under 3 characters, no search runs. Results are cleared only when the query is
                // empty and the argument state is not, so "ab" returns without clearing.
                if (query.value.length < 3) {
                    if (query.value.isEmpty() && (argument as MutableState<String>).value.isNotEmpty()) {
                        viewModel.clearResults()
                    }
                    return Unit
                }
                // Debounce typing before searching.
                delay(500L)
                // The value is read again after the delay, so a search uses whatever was typed
                // during the wait. For example, "  ab " passes the first length check with 5
                // characters, but trims to "ab" and is skipped.
                val trimmed = query.value.trim()
                // A search runs when the trimmed query differs from the last one, or when it
                // matches but both result lists are empty, which repeats a search that found
                // nothing.
                if (trimmed.length >= 3 && (trimmed != viewModel.lastQuery
                            || viewModel.movieResults.value.isEmpty() && viewModel.seriesResults.value.isEmpty())
                ) {
                    viewModel.viewModelScope.launch {
                        viewModel.search(trimmed)
                    }
                }
                Unit
            }
            13 -> {
                // Kind 13: like kind 7 but takes requesters from a list by index. The 50 ms pause
                // between scrolling and focusing gives the scrolled item time to appear; the list
                // must have an entry at that index.
                val items = captured as List<*>
                (extra as LazyListState).scrollToItem(items.lastIndex)
                delay(50L)
                ((argument as List<*>)[items.lastIndex] as FocusRequester).requestFocus()
                Unit
            }
            14 -> {
                val isLoading = argument as MutableState<Boolean>
                // Only a load that is already running when the block starts is timed.
                if (!isLoading.value) {
                    return Unit
                }
                // After 20 seconds, if loading is still true, a long toast is shown and the
                // captured callback runs; if loading finished in time, nothing happens.
                delay(20000L)
                if (isLoading.value) {
                    Toast.makeText(
                        extra as Context,
                        "Verbindung zu langsam oder Server antwortet nicht.",
                        Toast.LENGTH_LONG
                    ).show()
                    (captured as () -> Unit).invoke()
                }
                Unit
            }
            15 -> {
                val owner = extra as f0.z_2
                try {
                    // owner.k is set only when the animation to 0 returns normally, while
                    // owner.e(false) in finally runs on completion, failure and cancellation
                    // alike.
                    owner.p.animateTo(0f, captured as FiniteAnimationSpec<Float>, block = f0.x_2(argument as GraphicsLayer, owner, 1))
                    owner.k.value = true
                } finally {
                    owner.e(false)
                }
                Unit
            }
            16 -> {
                val viewModel = extra as StreamingViewModel
                val availability = viewModel.availability
                try {
                    // Any captured type other than "movie", in any letter case, is sent as
                    // "series".
                    val type = if (!(captured as String).equals("movie", ignoreCase = true)) "series" else "movie"
                    val response = viewModel.backendApi.checkAvailability(argument as String, type)
                    // The response replaces the availability state; on any exception the state is
                    // set to null after logging.
                    availability.value = response
                    response.hdId
                    response.uhdId
                } catch (e: Exception) {
                    Log.e("HomeBackendVM", "\u274c Fehler beim Verf\u00fcgbarkeits-Check: " + e.message)
                    availability.value = null
                }
                Unit
            }
            17 -> {
                // Kind 17: same preference collection as kind 9, but values go to a ValueCollector
                // over the argument, with mode 7.
                val repository = extra as SettingsRepository
                repository.context.dataStore.data.collect(
                    PreferenceValueCollector(ValueCollector(1, argument), captured as String, 7)
                )
                Unit
            }
            18 -> {
                val uiState = (extra as ProfileViewModel).uiState
                // isLoading is set before the request and cleared on both paths; copy keeps the
                // other UI fields as they were.
                uiState.value = uiState.value.copy(isLoading = true)
                try {
                    val api = BackendRetrofitClient.api
                    val response = api.getUserAccountInfo(captured as String, argument as String)
                    uiState.value = uiState.value.copy(accountInfo = response, isLoading = false)
                } catch (e: Exception) {
                    Log.e("PROFILE", "Fehler beim Laden der Account Info: " + e.message)
                    uiState.value = uiState.value.copy(isLoading = false)
                }
                Unit
            }
            19 -> {
                try {
                    // Stop report built from captured and extra with a fixed tick value and an
                    // empty string; failures are only logged.
                    val request = PlaybackProgressBackendRequest(
                        captured as String,
                        extra as String,
                        360000000000L,
                        ""
                    )
                    val api = BackendRetrofitClient.api
                    api.reportPlaybackStop(request)
                } catch (e: Exception) {
                    Log.e("VideoViewModel", "Auto-Stop Meldung fehlgeschlagen")
                }
                Unit
            }
            20 -> {
                // Kind 20: the request suspends until it is resumed or cancelled, unless there is
                // no rectangle or x.h.x0 accepts it at once.
                val responder = extra as h0.g_2
                val node = responder.i
                val localRect = h0.f_2(responder, captured as LayoutCoordinates, argument as () -> Rect?)
                // A null rectangle returns without suspending.
                val rect = localRect.invoke() as Rect?
                if (rect != null && !x.h.x0(node, rect, 0L, 0L, 3)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = x.f_2(localRect, continuation)
                        val tracker = node.n
                        val requests = tracker.a
                        val bounds = localRect.invoke() as Rect?
                        if (bounds == null) {
                            // If the bounds are gone by the time the request is queued, the caller
                            // resumes at once and nothing is queued.
                            continuation.resume(Unit)
                        } else {
                            // The cancellation handler is registered before queuing, so a
                            // cancelled caller is removed through the tracker.
                            continuation.invokeOnCancellation(v.b_2(5, tracker, request))
                            // Insert after the newest request that already covers these bounds.
                            run enqueue@{
                                // Scans queued requests from the newest (index requests.size - 1)
                                // down to index 0, so a match with a newer request wins over an
                                // older one.
                                for (index in requests.size - 1 downTo 0) {
                                    // How the new bounds compare with a queued request decides the
                                    // action. With bounds (0,0,100,100): a queued (0,0,200,200)
                                    // contains them, so the new request is inserted after it; a
                                    // queued (50,50,150,150) only partly overlaps, so it and the
                                    // requests behind it are cancelled; a queued (10,10,20,20)
                                    // lies inside the bounds and is skipped.
                                    val existing = (requests[index] as x.f_2).a.invoke() as Rect?
                                    if (existing != null) {
                                        val overlap = bounds.intersect(existing)
                                        if (overlap == bounds) {
                                            requests.add(index + 1, request)
                                            return@enqueue
                                        }
                                        if (overlap != existing) {
                                            // this request and the newer ones behind it: each cancel
                                            // drops the one at index from the queue
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            // The loop cancels last - index + 1 times at the same
                                            // index. For example, with 4 queued requests and index
                                            // 1 it cancels 3 times, removing those at positions 1,
                                            // 2 and 3.
                                            var last = requests.size - 1
                                            if (last >= index) {
                                                while (true) {
                                                    (requests[index] as x.f_2).b.cancel(cause)
                                                    if (last == index) {
                                                        break
                                                    }
                                                    last--
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when no queued request contains the bounds, so the
                                // request goes to the front as the oldest.
                                requests.add(0, request)
                            }
                            // node.y0(0L) is called only while node.q is false.
                            if (!node.q) {
                                node.y0(0L)
                            }
                        }
                    }
                }
                Unit
            }
            21 -> {
                val backStack = captured as MutableState<List<*>>
                // Needs at least two entries; it seeks toward the one below the top. For example,
                // with size 3 it uses index 1, at the fraction held in the argument.
                if (backStack.value.size > 1) {
                    val entry = backStack.value[backStack.value.size - 2] as NavBackStackEntry
                    (extra as SeekableTransitionState<NavBackStackEntry>).seekTo((argument as MutableFloatState).floatValue, entry)
                }
                Unit
            }
            22 -> {
                // Kind 22: builds the read flow for the store; the receiver is the collector that
                // receives it.
                val store = argument as datastore.DataStoreImpl
                val collector = receiver as FlowCollector<Any?>
                // The start state is computed in store.j.coroutineContext before anything is
                // emitted, so the first emission always comes from this state.
                val startState = withContext(
                    store.j.coroutineContext,
                    datastore.DataFlowBlock(store, null, 2) as suspend CoroutineScope.() -> Any?
                )
                // Only datastore.Data emits a first value; datastore.ReadException rethrows its stored exception and
                // datastore.Final ends the flow without emitting.
                when (startState) {
                    is datastore.Data -> collector.emit(startState.value)
                    is datastore.UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    is datastore.ReadException -> throw startState.b
                    is datastore.Final -> return Unit
                    is datastore.VersionState -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                // Later values come from a chain built over DataFlowBlock mode 0 and store.o.j,
                // seeded with startState and ended by DataFlowCompletion.
                collector.emitAll(
                    za.n_2(
                        ab.t_2(
                            1,
                            za.p_2(
                                za.p_2(
                                    za.p_2(datastore.DataFlowBlock(store, null, 0), store.o.j as MutableStateFlow<*>),
                                    c1.f2_2(2, null, 1),
                                    2
                                ),
                                androidx.lifecycle.q_2(startState, null, 4),
                                1
                            )
                        ),
                        datastore.DataFlowCompletion(store, null)
                    )
                )
                Unit
            }
            23 -> {
                // Kind 23: captured is the store and argument is the transform to apply.
                val store = captured as datastore.DataStoreImpl
                // The consumer completes this deferred; its value, or its exception, becomes the
                // result of invoke.
                val ack = CompletableDeferred<Any?>()
                val current = store.o.u()
                // A current state of type datastore.Data is sent as datastore.VersionState built from its version; any
                // other state is sent as it is.
                val state = if (current is datastore.Data) datastore.VersionState(current.version) else current
                val message = datastore.UpdateMessage(
                    argument as suspend (Any?) -> Any?,
                    ack,
                    state,
                    (receiver as CoroutineScope).coroutineContext
                )
                val actor = store.s
                // trySend does not suspend. A closed channel rethrows its closing cause, or a
                // ClosedSendChannelException if it closed normally; any other failure throws
                // IllegalStateException.
                val sendResult = (actor.l as Channel<Any?>).trySend(message)
                if (sendResult.isClosed) {
                    throw sendResult.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                if (sendResult.isFailure) {
                    throw IllegalStateException("Check failed.")
                }
                // The first pending message starts the consumer.
                if (((actor.m as l5.t_2).j as AtomicInteger).getAndIncrement() == 0) {
                    (actor.j as CoroutineScope).launch(
                        block = SuspendTask(actor, null, 27) as suspend CoroutineScope.() -> Unit
                    )
                }
                // Suspends until the consumer has handled the message.
                ack.await()
            }
            24 -> {
                // Kind 24: task.l runs before r0.e_2.a, and task.m runs in finally even when that
                // call throws or is cancelled.
                val task = captured as q0.k
                try {
                    task.l?.invoke()
                    (argument as r0.e_2).a(task)
                } finally {
                    task.m?.invoke()
                }
                Unit
            }
            25 -> {
                // Kind 25: the item list is read before the job starts, and exactly that snapshot
                // is emitted in order.
                val source = argument as androidx.lifecycle.t0_2
                val collector = receiver as FlowCollector<Any?>
                val items = (source.i as f0.j1_2).i() as List<*>
                (source.l as Job).start()
                for (item in items) {
                    collector.emit(item)
                }
                Unit
            }
            26 -> {
                // Kind 26: the completion handler is attached before the block runs, so it is in
                // place even if the block suspends indefinitely.
                val scope = receiver as paging.SimpleProducerScope
                (captured as Job).invokeOnCompletion(q0.i_2(2, scope))
                (argument as suspend (paging.SimpleProducerScope) -> Any?).invoke(scope)
                Unit
            }
            // Kind 27: the stored block gets the collector and the invoke receiver as its value.
            27 -> {
                (captured as suspend (FlowCollector<Any?>, Any?) -> Any?).invoke(argument as FlowCollector<Any?>, receiver)
                Unit
            }
            // Kind 28: consumeAsFlow allows only one collection, and the channel is cancelled when
            // collection ends; elements go to a ForwardingCollector with the snapshot and the
            // receiver scope.
            28 -> {
                (captured as Channel<Any?>).consumeAsFlow().collect(
                    ForwardingCollector(3, argument as paging.PageFetcherSnapshot, receiver as CoroutineScope)
                )
                Unit
            }
            else -> {
                // Any kind not matched above takes this branch; extra is the event, captured is
                // the presenter and argument holds the hints.
                val event = extra as paging.PageEvent
                val presenter = captured as paging.LazyPagingItemsPresenter
                // A REFRESH insert goes entirely to presenter.a, with the flag true and the hints'
                // c value.
                if (event is paging.Insert && event.a == LoadType.REFRESH) {
                    presenter.a(event.b, event.c, event.d, true, event.e, event.f, (argument as paging.PagingDataHints).c)
                } else if (event is paging.Insert) {
                    if (presenter.j.value as Boolean) {
                        // While presenter.j is true, the block yields once so other coroutines run
                        // before the event is applied.
                        yield()
                    }
                    presenter.d.f(event)
                    val stats = presenter.m
                    stats.c.value = stats.b.b()
                    presenter.e.K(event.e, event.f)
                    // After an insert, the source load states must be present; otherwise the block
                    // throws.
                    val loadStates = ((presenter.e.l as StateFlow<*>).value as CombinedLoadStates?)?.source
                        ?: throw IllegalStateException(
                            "PagingDataPresenter.combinedLoadStatesCollection.stateFlow should not hold null CombinedLoadStates after Insert event."
                        )
                    val prependEnd = loadStates.prepend.endOfPaginationReached
                    val appendEnd = loadStates.append.endOfPaginationReached
                    val type = event.a
                    // For example, a PREPEND insert while prepend has reached its end clears
                    // presenter.h; an APPEND insert checks the append end instead.
                    val reachedEnd = type == LoadType.PREPEND && prependEnd || type == LoadType.APPEND && appendEnd
                    // True also for an empty page list, because all over no pages is true.
                    val allPagesEmpty = (event.b as List<*>).all { (it as paging.TransformablePage).b.isEmpty() }
                    if (reachedEnd) {
                        presenter.h = false
                    } else if (presenter.h || allPagesEmpty) {
                        // When some page has items and i lies within d.c to d.c + d.b inclusive, h
                        // is cleared. For example, with d.c 10 and d.b 20, i = 25 lies inside
                        // 10..30. Otherwise d.a(i) is passed to presenter.b, if it is set.
                        if (!allPagesEmpty && presenter.i >= presenter.d.c
                            && presenter.i <= presenter.d.c + presenter.d.b
                        ) {
                            presenter.h = false
                        } else {
                            presenter.b?.p(presenter.d.a(presenter.i))
                        }
                    }
                } else if (event is paging.Drop) {
                    if (presenter.j.value as Boolean) {
                        yield()
                    }
                    presenter.d.f(event)
                    val stats = presenter.m
                    stats.c.value = stats.b.b()
                    val states = presenter.e
                    val type = event.a
                    // Compare-and-set loop: each pass reads the current value and recomputes from
                    // it.
                    val stateFlow = states.k_2 as MutableStateFlow<Any?>
                    // Retries until the dropped load type is reset without a concurrent change.
                    while (true) {
                        val current = stateFlow.value
                        val previous = current as CombinedLoadStates?
                        val source = previous?.source ?: paging.LoadStateHelpers.d
                        val mediator = previous?.mediator
                        // By LoadType order, REFRESH, PREPEND and APPEND map to modes 6, 5 and 3
                        // of LoadStateHelpers.a.
                        val updated = when (type.ordinal) {
                            0 -> paging.LoadStateHelpers.a(source, 6)
                            1 -> paging.LoadStateHelpers.a(source, 5)
                            2 -> paging.LoadStateHelpers.a(source, 3)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val combined = j7.i_2.k(previous, updated, mediator)
                        // If nothing changed, there is no write and no listener call, but h is
                        // still cleared.
                        if (previous != combined) {
                            // A failed compare-and-set means another writer changed the value, so
                            // the loop rereads it and recomputes.
                            if (!stateFlow.compareAndSet(current, combined)) {
                                continue
                            }
                            // Listeners are called only after the new value is stored, and each
                            // receives that value.
                            for (listener in states.j as Iterable<(Any?) -> Unit>) {
                                listener.invoke(combined)
                            }
                        }
                        presenter.h = false
                        break
                    }
                } else if (event is paging.LoadStateUpdate) {
                    // A LoadStateUpdate only updates load states; it does not touch pages or the
                    // listeners below.
                    presenter.e.K(event.a, event.b)
                }
                if (event is paging.Insert || event is paging.Drop) {
                    // These listeners run after every Insert or Drop, including a REFRESH insert,
                    // but not after a LoadStateUpdate.
                    for (listener in presenter.f as Iterable<() -> Unit>) {
                        listener.invoke()
                    }
                }
                Unit
            }
        }
    }
}
