// Stand-ins for two library-internal callback types (activity result handling; library members not identified) that ListenerDisposer kinds 1 and 2 unregister.
package activity

interface RegisteredCallback

interface RegisteredHandler
