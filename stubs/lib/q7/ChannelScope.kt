// Stand-in for the producer scope over a scope and a channel that q7.CoroutineBlock kind 0 hands to its block (a library internal).
package q7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ChannelScope(scope: CoroutineScope, channel: Channel<*>)
