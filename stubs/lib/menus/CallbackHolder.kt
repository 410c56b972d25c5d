// Stand-in for Compose foundation's internal TextLinkScope: callbacks is its annotators list, from which ListenerDisposer kind 5 removes a text annotator.
package menus

class CallbackHolder {
    @JvmField
    val callbacks: MutableList<Function1<*, *>> = mutableListOf()
}
