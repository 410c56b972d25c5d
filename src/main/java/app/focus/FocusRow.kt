package app.focus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.home2.HomeScreenKt

// A card with title and subtitle, as the specials row shows them
object FocusRow {
    @JvmStatic
    @JvmName("render")
    @Composable
    fun render(title: String, subtitle: String, color: Color, onClick: () -> Unit, modifier: Modifier, variant: Int) {
        Card(onClick, modifier.padding(end = 12.dp), colors = CardDefaults.cardColors(containerColor = color)) {
            Column(Modifier.padding(12.dp)) {
                Text(title)
                Text(subtitle)
            }
        }
    }
}

// Remembers the key of the focused entry, so the screen can give it the focus back
class FocusCallback(private val key: String, private val kind: Int) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.isFocused) HomeScreenKt.pendingFocusKey = key
    }
}

// Opens a special's page
class SpecialLoader(private val kind: Int, private val navController: NavHostController, private val specialId: String) : () -> Unit {
    override fun invoke() {
        HomeScreenKt.focusRestorePending = true
        navController.navigate("detail/$specialId")
    }
}
