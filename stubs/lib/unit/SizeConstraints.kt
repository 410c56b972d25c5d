// Stand-in for Compose's boxed Constraints value class: packed holds its value.
package unit

class SizeConstraints(@JvmField val packed: Long)
