package grid

// The paged grid's item key (LazyGridContent): the item's index
class IndexKey(private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = index
}
