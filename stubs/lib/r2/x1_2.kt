// Stand-in for Compose ui's private MotionDurationScaleImpl: i holds its scale factor.
package r2

import androidx.compose.runtime.MutableFloatState

class x1_2(@JvmField val i: MutableFloatState)
