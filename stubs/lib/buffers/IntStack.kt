// Stand-in for Compose ui's file-private IntStack (androidx.compose.ui.node, MyersDiff.kt); only its constructor is called.
package buffers

class IntStack(initialCapacity: Int)
