// Stand-in for DataStore's internal AtomicInt (androidx.datastore.core.AtomicInt): j is the counter it wraps.
package l5

class t_2(@JvmField val j: Any?)
