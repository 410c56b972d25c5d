package app.focus

import keys.KeySpec

// The key of the item at an index of a row or grid, as the KeySpec gives it
class ItemKeyBlock(private val kind: Int, private val spec: KeySpec, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = spec(items[index])
}
