// Forwarding definition: a 3-argument form of Compose's remembered composable lambda.
package lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

object ComposableLambdas {
    // typed as the caller needs it: a ComposableLambda is every composable function type at once
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> rememberLambda(key: Int, block: Any, composer: Composer): T = composableLambda(composer, key, true, block) as T
}
