package widgets

// A click that runs the given action
class ActionLambda(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = action()
}
