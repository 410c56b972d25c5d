// Forwarding definition: the release build's outlined rememberLauncherForActivityResult (activity-compose) without change flags.
@file:JvmMultifileClass
@file:JvmName("a_2")

package na

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import bridge.ComposerCalls

@Suppress("UNCHECKED_CAST")
fun <I, O> G(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer): ManagedActivityResultLauncher<I, O> =
    ComposerCalls.launcherForActivityResult(contract, onResult, composer) as ManagedActivityResultLauncher<I, O>
