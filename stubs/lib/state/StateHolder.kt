// Stand-in for the Compose state holder that app.fetch.RangeFetcher reads: current holds the state.
package state

class StateHolder(@JvmField val current: androidx.compose.runtime.State<Any?>)
