/*
 * Shows the settings screen as a heading above content drawn by ScreenContentLambda. The
 * screensaver switch and delay are read from the database's flows as Compose state and handed to
 * the lambda. So are a coroutine scope tied to this composition and the accent colour as its
 * packed bits.
 */
package screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.home.ScreenContentLambda
import data.AppDatabase

// The settings: the screensaver panel, stored in AppDatabase
@Composable
fun SettingsScreen(db: AppDatabase, accent: Color) {
    val scope = rememberCoroutineScope()
    // Until each flow's first value arrives, the switch reads as off and the delay as 5.
    val enabled = db.screensaverEnabled.collectAsState(false)
    val delay = db.screensaverDelay.collectAsState(5)
    Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Einstellungen", style = MaterialTheme.typography.headlineMedium)
        // accent.value is the colour's packed ULong, and toLong keeps the same 64 bits so the
        // lambda can take it as a plain long. The lambda object is called by hand with this column
        // scope, the current composer and 0.
        ScreenContentLambda(scope, db, enabled, delay, accent.value.toLong()).invoke(this, currentComposer, 0)
    }
}
