package app.home2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Kinds 15 and 16: title and text of the exit dialog (HomeScreenKt.lambda_9 and lambda_10)
class ExitDialogTextLambda(kind: Int) : (Composer, Int) -> Unit {
    private val content = composableLambdaInstance(kind, true, @Composable {
        Text(if (kind == 15) "App beenden?" else "Möchtest du die App wirklich beenden?")
    })

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
