// Stand-ins for Compose foundation's clickable node press state (internal: its delayed press interactions) and its tap-indication delay (ViewConfiguration's tap timeout, as the library takes it).
package interaction

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.PressInteraction

class PressTrackingNode {
    var primaryPress: PressInteraction.Press? = null
    var secondaryPress: PressInteraction.Press? = null
}

object TimingConstants {
    val PRESS_INDICATION_DELAY: Long = ViewConfiguration.getTapTimeout().toLong()
}
