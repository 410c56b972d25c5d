// Stand-ins for Compose material3's private ripple classes: DelegatingThemeAwareRippleNode (its color producer) and RippleNodeFactory (its fixed color, packed).
package theme

import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

interface TintedNode : CompositionLocalConsumerModifierNode {
    val tintSource: ColorProducer
}

interface FixedTint {
    val color: Long
}
