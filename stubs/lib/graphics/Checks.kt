// Stand-in for Compose ui-graphics' Kotlin-internal throwIllegalArgumentException (InlineClassHelper.kt).
package graphics

object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
