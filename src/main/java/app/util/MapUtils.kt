package app.util

// Lookups in the focus maps, which hold a FocusRequester per item index
object MapUtils {
    @JvmStatic
    fun find(key: Int, map: Map<Int, Any?>): Any? = map[key]
}
