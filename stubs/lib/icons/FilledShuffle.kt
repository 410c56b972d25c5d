// Stand-in for material-icons-extended's file-private cache of Icons.Filled.Shuffle (_shuffle), whose getter is inlined into its caller.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object FilledShuffle {
    @JvmField
    var cached: ImageVector? = null
}
