package app.focus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

// Rows and lists of item cards; the first card of a row takes the row's focus requester
object ItemRepository {

    @JvmStatic
    @JvmName("renderRow")
    @Composable
    fun renderRow(
        items: List<*>,
        focus: FocusRequester,
        navController: NavHostController,
        color: Color,
        title: String,
        onSelect: (Any?) -> Unit
    ) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 24.dp))
            LazyRow(contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 24.dp)) {
                itemsIndexed(items) { index, item ->
                    Card(
                        onClick = { onSelect(item) },
                        modifier = Modifier.padding(end = 12.dp).then(if (index == 0) Modifier.focusRequester(focus) else Modifier),
                        colors = CardDefaults.cardColors(containerColor = color)
                    ) {
                        Text(item.toString(), Modifier.padding(12.dp))
                    }
                }
            }
        }
    }
}
