/*
 * Dispatches each value this collector receives on an integer kind fixed at construction, casting
 * the owner to the type that kind expects, so a kind paired with the wrong owner fails with
 * ClassCastException on the first emit. Kinds 0 to 2 update view-model state (user switch, genre
 * selection, profile), kinds 5 to 7 and the default branch forward values into channels, 8 and 9
 * write observable state holders, and 11 keeps a list of interactions in progress. Kind 0 repeats
 * the user-switch check that MediaViewModel's init collector performs.
 */
package app.home2

import android.os.Build
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import app.player2.ProfileUiState
import app.player2.ProfileViewModel
import app.player2.SearchViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// kind wählt, wie ein empfangener Wert verarbeitet wird
class CollectorAdapter(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {

    /**
     * Kind 5 forwards each value unchanged with a suspending send, so emit waits while the channel
     * buffer is full.
     */
    constructor(channel: SendChannel<Any?>) : this(5, channel)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val userId = value as String?
                val vm = owner as MediaViewModel
                // Null ids and a repeat of the current id do nothing; for example, with current
                // "a" and value "b", currentUserId becomes "b" and then every per-user list is
                // cleared.
                if (userId != null && userId != vm.currentUserId) {
                    println("🔁 USER SWITCH DETECTED (Init-Observer): ${vm.currentUserId} -> $userId")
                    vm.currentUserId = userId; vm.resetUserState()
                }
            }
            1 -> {
                val selected = value as Set<String>
                val vm = owner as SearchViewModel
                // An empty selection is replaced by the single genre "Alles", so this path never
                // leaves selectedGenres empty.
                if (selected.isEmpty()) vm.selectedGenres.value = setOf("Alles") else vm.selectedGenres.value = selected
            }
            2 -> {
                val state = value as ProfileUiState?
                val vm = owner as ProfileViewModel
                if (state != null) {
                    val token = state.token
                    val userId = state.userId
                    vm.profileState.value = state
                    // The state is stored first in every case; an account load starts only when
                    // both id and token are non-empty, no account info is known yet and no load is
                    // already running.
                    if (userId.isNotEmpty() && token.isNotEmpty() && state.accountInfo == null && !state.isLoadingAccount) {
                        vm.viewModelScope.launch {
                            vm.loadAccount(userId, token)
                        }
                    }
                }
            }
            3 -> {
                val m = owner as datastore.DataStoreImpl
                if (m.o.u() !is datastore.Final) datastore.DataStoreImpl.e(m, true)
            }
            4 -> transformAndEmit(value as IndexedValue<*>)
            5 -> (owner as SendChannel<Any?>).send(value)
            6 -> sendUnlessClosed(value as paging.PageEvent)
            // trySend does not suspend and its result is ignored, so a value is dropped when the
            // channel is full or closed.
            7 -> (owner as Channel<Unit>).trySend(value as Unit)
            8 -> {
                val s = (value as Number).toFloat()
                (owner as r2.x1_2).i.floatValue = s
            }
            9 -> (owner as paging.LazyPagingItemsState).d.value = value as CombinedLoadStates
            10 -> {
                val holder = owner as t0.l_2
                // Stylus handwriting is started only on API 34 and above; on older devices this
                // kind does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    holder.a().startStylusHandwriting(holder.b)
                }
            }
            11 -> {
                val target = owner as SnapshotStateList<Interaction>
                // Enter, Focus and Press add the interaction; Exit, Unfocus, Release and Cancel
                // remove the start interaction they carry. The list therefore holds only
                // interactions still in progress, and any other interaction type is ignored.
                if (value is HoverInteraction.Enter) target.add(value) else if (value is HoverInteraction.Exit) target.remove(value.enter) else if (value is FocusInteraction.Focus) target.add(value) else if (value is FocusInteraction.Unfocus) target.remove(
                    value.focus
                ) else if (value is PressInteraction.Press) target.add(value) else if (value is PressInteraction.Release) target.remove(
                    value.press
                ) else if (value is PressInteraction.Cancel) target.remove(value.press)
            }
            else -> {
                val producer = owner as ProducerScope<Any?>
                producer.channel.send(value ?: ab.c_2.b)
            }
        }
    }

    /**
     * A page event sent after the channel has closed is dropped silently instead of failing the
     * collector.
     */
    suspend fun sendUnlessClosed(value: paging.PageEvent) {
        try {
            val src = owner as paging.SimpleProducerScope
            src.j.send(value)
        } catch (_: ClosedSendChannelException) {

        }
    }

    /**
     * The second call runs only after the shared-flow emit resumes, so it sees values in the same
     * order as the flow.
     */
    suspend fun transformAndEmit(value: IndexedValue<*>) {
        val src = owner as androidx.lifecycle.t0_2; (src.j as MutableSharedFlow<Any?>).emit(value); (src.i as f0.j1_2).q(value)
    }
}
