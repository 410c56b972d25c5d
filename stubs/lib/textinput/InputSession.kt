// Stand-in for a Compose text-input internal (library member not identified) whose listener list ListenerDisposer kind 4 removes from.
package textinput

class InputSession {
    @JvmField
    val listeners: MutableList<Any?> = mutableListOf()
}
