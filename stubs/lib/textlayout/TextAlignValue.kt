// Stand-in: a box for a Compose TextAlign value (Java cannot box TextAlign, whose constructor is internal); bridge.text turns it back into TextAlign.
package textlayout

class TextAlignValue(@JvmField val value: Int)
