// Stand-in for Kotlin's internal EmptyMap, handing on to emptyMap().
package collections

object NoEntriesMap : Map<Any?, Any?> by emptyMap()
