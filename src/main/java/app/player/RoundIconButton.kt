package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The app's round icon button (the detail page's favourite, played and shuffle icons): the accent colour fills it while it has focus
@Composable
@JvmName("RoundIconButton")
fun RoundIconButton(icon: ImageVector, onClick: () -> Unit, accentColor: Color, modifier: Modifier = Modifier, tint: Color = Color.White, size: Dp = 44.dp) {
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier.size(size).clip(CircleShape).background(if (focused) accentColor else Color.Black.copy(alpha = 0.5f))
            .onFocusChanged { focused = it.isFocused }.clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, null, tint = tint)
    }
}
