// Stand-in for a library-internal callback registry (activity result handling; library members not identified): ListenerDisposer kinds 1 and 2 unregister from it.
package registry

import activity.RegisteredCallback
import activity.RegisteredHandler

class CallbackRegistry {
    private val registered = mutableSetOf<Any>()

    fun unregister(callback: RegisteredCallback) {
        registered.remove(callback)
    }

    fun unregister(handler: RegisteredHandler) {
        registered.remove(handler)
    }
}
