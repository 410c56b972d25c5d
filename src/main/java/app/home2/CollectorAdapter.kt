package app.home2

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.player2.ProfileUiState
import app.player2.ProfileViewModel
import app.player2.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// kind wählt, wie ein empfangener Wert verarbeitet wird
class CollectorAdapter(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {

    /**
     * This constructor always uses kind 5.
     */
    constructor(channel: ya.x_2) : this(5, channel)

    /**
     * kind picks the branch, and owner must be the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Same switch check as the init observer in MediaViewModel: a null or unchanged id
                // causes no reset.
                val userId = value as String?
                val vm = owner as MediaViewModel
                if (userId != null && userId != vm.currentUserId) {
                    println("🔁 USER SWITCH DETECTED (Init-Observer): ${vm.currentUserId} -> $userId")
                    vm.currentUserId = userId; vm.resetUserState()
                }
            }
            1 -> {
                val selected = value as Set<String>
                val vm = owner as SearchViewModel
                // An empty selection is replaced by the set {"Alles"}, so this path never stores
                // an empty set.
                if (selected.isEmpty()) vm.selectedGenres.value = setOf("Alles") else vm.selectedGenres.value = selected
            }
            2 -> {
                val state = value as ProfileUiState?
                val vm = owner as ProfileViewModel
                if (state != null) {
                    val token = state.token
                    val userId = state.userId
                    vm.profileState.value = state
                    // The account loads only when both credentials are present and no account is
                    // loaded or loading. This stops a new load on every emission while one is
                    // running.
                    if (userId.isNotEmpty() && token.isNotEmpty() && state.accountInfo == null && !state.isLoadingAccount) {
                        vm.viewModelScope.launch {
                            vm.loadAccount(userId, token)
                        }
                    }
                }
            }
            3 -> {
                val m = owner as m4.z_2
                if (m.o.u() !is m4.i0_2) m4.z_2.e(m, true)
            }
            4 -> transformAndEmit(value as y9.t_2)
            5 -> (owner as ya.x_2).s(value)
            6 -> emitAndCollect(value as q7.d0_2)
            7 -> (owner as ya.h).p(value as Unit)
            8 -> {
                val s = (value as Number).toFloat()
                (owner as r2.x1_2).i.h(s)
            }
            9 -> (owner as r7.c_2).d.setValue(value as q7.i_2)
            10 -> {
                val holder = owner as t0.l_2
                // startStylusHandwriting needs API 34. On older versions this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    holder.a().startStylusHandwriting(holder.b)
                }
            }
            11 -> {
                val target = owner as o1.p_2
                // Values of any type not listed here are ignored.
                if (value is z.h) target.add(value) else if (value is z.i_2) target.remove(value.a) else if (value is z.d_2) target.add(value) else if (value is z.e_2) target.remove(
                    value.a
                ) else if (value is z.o_2) target.add(value) else if (value is z.p_2) target.remove(
                    value.a
                ) else if (value is z.n_2) target.remove(value.a)
            }
            else -> {
                val m = owner as ya.u_2
                (m as ya.t_2).l.s(value ?: ab.c_2.b)
            }
        }
    }

    suspend fun emitAndCollect(value: q7.d0_2) {
        try {
            val src = owner as q7.x1_2
            src.j.s(value)
        } catch (_: ya.r_2) {

        }
    }

    suspend fun transformAndEmit(value: y9.t_2) {
        val src = owner as androidx.lifecycle.t0_2; (src.j as za.l0_2).i(value); (src.i as f0.j1_2).q(value)
    }
}
