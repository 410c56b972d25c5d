package app.focus

// The content type of a row's or grid's items: all cards are alike
class ItemTypeBlock(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
