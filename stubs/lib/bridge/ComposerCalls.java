// Forwarding definitions: Java-side calls into Compose runtime / activity-compose composables, for the Kotlin forwarding definitions that take an explicit Composer (Kotlin cannot call a composable from a plain function).
package bridge;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposerCalls {
    private ComposerCalls() {}

    // collectAsState() with its default context; the state it returns is the MutableState produceState remembers
    public static MutableState collectAsState(StateFlow flow, Composer composer) { return (MutableState) SnapshotStateKt.collectAsState(flow, null, composer, 0, 1); }

    public static void launchedEffect(Object key, Function2 block, Composer composer) { EffectsKt.LaunchedEffect(key, block, composer, 0); }

    // the scope rememberCoroutineScope() remembers
    public static CoroutineScope compositionCoroutineScope(Composer composer) { return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer); }

    public static ManagedActivityResultLauncher launcherForActivityResult(ActivityResultContract contract, Function1 onResult, Composer composer) { return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0); }

    public static void spacer(Modifier modifier, Composer composer) { SpacerKt.Spacer(modifier, composer, 0); }
}
