/*
 * Draws one home-row title in white, with its text picked by kind from TITLES, inside a composable
 * lambda instance keyed by kind.
 */
package app.home2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Kinds 3-10: the titles of the home screen's rows (HomeScreenKt.lambda_1 to lambda_8)
class RowTitleLambda(kind: Int) : (Any?, Composer, Int) -> Unit {
    private val content = composableLambdaInstance(kind, true, @Composable {
        // Kind 3 maps to TITLES[0] and kind 10 to TITLES[7]; kind 5, for example, shows
        // "Empfohlen". A kind outside 3 to 10 throws when the text is composed.
        Text(
            TITLES[kind - 3],
            Modifier.padding(start = 24.dp, top = 16.dp, bottom = 4.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium
        )
    })

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The scope and incoming flags go unused; the content always runs with changed 0.
        content.invoke(composer, 0)
    }

    companion object {
        val TITLES = listOf("Weiterschauen", "Neu hinzugefügt", "Empfohlen", "Netflix", "Disney+", "Amazon Prime", "Apple TV+", "Sky & WOW")
    }
}
