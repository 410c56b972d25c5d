// Forwarding definition: the release build's outlined SharingStarted.WhileSubscribed() with its default timeouts.
package za

import kotlinx.coroutines.flow.SharingStarted

object p0_2 {
    @JvmStatic
    fun a(defaults: Int): SharingStarted = SharingStarted.WhileSubscribed()
}
