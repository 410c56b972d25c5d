// Stand-ins for the Compose layout parts that app.fetch.RangeFetcher (a measure lambda) calls: only those members.
package layout

/** Placeable: its measured width and height */
class PlacedItem(@JvmField val width: Int, @JvmField val height: Int)

/** Measurable: measure with packed constraints */
interface MeasurableNode {
    fun measure(constraints: Long): PlacedItem
}

/** MeasureScope: whether it measures ahead, and the result of a layout with its placement */
interface MeasuringScope {
    fun isLookahead(): Boolean

    fun placeResult(width: Int, height: Int, alignmentLines: Map<*, *>, placement: PlacementLambda): Any?
}

/** The placement block of a measured item */
class PlacementLambda(@JvmField val item: PlacedItem, @JvmField val kind: Int)
