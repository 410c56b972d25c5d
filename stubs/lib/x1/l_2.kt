// Forwarding definition: the constructor call of Compose ui's BlendModeColorFilter(Color, BlendMode), which Java cannot make (it takes inline-class values).
@file:JvmMultifileClass
@file:JvmName("l_2")

package x1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color

@JvmName("create")
fun create(color: Color, blendMode: BlendMode): BlendModeColorFilter = BlendModeColorFilter(color, blendMode)
