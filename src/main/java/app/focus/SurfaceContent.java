/*
 * A composable slot with two bodies, chosen by kind. Kind 0 forwards its stored list, focus
 * requester, navigation controller, colour, title and callback to ItemCards.renderRow with fixed
 * flags, ignoring the caller's flag word. Kind 1 follows the Compose skip protocol. When it runs,
 * it builds a zero-elevation rectangular Surface coloured from Palette.surface, whose content is
 * built from the activity, the IntState, three MutableStates and the colour.
 */
package app.focus;

import androidx.tv.material3.SurfaceDefaults;
import androidx.tv.material3.SurfaceKt;

import com.example.jellyclient2025.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import paint.Palette;
import screen.SurfaceBody;
import kotlin.Unit;

import java.util.List;

/**
 * Kind 0 re-invokes ItemCards.renderRow, and any other kind draws a full-size Surface around
 * SurfaceBody.
 */
public final class SurfaceContent implements Function2 {
    // Selects which body this instance renders; the Object fields hold different types per kind.
    public final int kind;
    /**
     * Holds a FocusRequester in kind 0 and an IntState in kind 1.
     */
    public final Object focus;
    /**
     * Holds a List in kind 0 and the MainActivity in kind 1.
     */
    public final Object target;
    /**
     * Holds a Function1 in kind 0 and the third MutableState in kind 1.
     */
    public final Object callback;
    public final long color;
    /**
     * Holds a String in kind 0 and the second MutableState in kind 1.
     */
    public final Object title;
    /**
     * Holds the NavHostController in kind 0 and the first MutableState in kind 1.
     */
    public final Object builder;

    /**
     * Kind 0 constructor. The int argument is not kept, because invoke passes fixed flags.
     */
    public SurfaceContent(List list, FocusRequester focusHandler, NavHostController navController, long color, String str, Function1 function1, int changed) {
        this.kind = 0;
        this.target = list;
        this.focus = focusHandler;
        this.builder = navController;
        this.color = color;
        this.title = str;
        this.callback = function1;
    }

    public SurfaceContent(MainActivity mainActivity, IntState intState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, long color) {
        this.kind = 1;
        this.target = mainActivity;
        this.focus = intState;
        this.builder = mutableState;
        this.title = mutableState2;
        this.callback = mutableState3;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is not read in this branch. updateChangedFlags(196657) is passed every
                // time.
                ItemCards.renderRow((List) this.target, (FocusRequester) this.focus, (NavHostController) this.builder, this.color, (String) this.title, (Function1) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(196657));
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                IntState intState = (IntState) this.focus;
                MutableState mutableState = (MutableState) this.builder;
                MutableState mutableState2 = (MutableState) this.title;
                MutableState mutableState3 = (MutableState) this.callback;
                long color = this.color;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The composer may skip only when the first argument is false. With intValue 2, 2
                // & 3 equals 2, so a skip is allowed. With intValue 3, 3 & 3 is 3, which differs
                // from 2, so the body runs. Bit 0 of the flag word is passed as the second
                // argument.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Zero elevation, cast to float for the Surface parameter.
                    float elevation = (float) 0;
                    SurfaceDefaults surfaceDefaults = SurfaceDefaults.INSTANCE;
                    // composableLambda ties the SurfaceBody wrapper to this composer under the key
                    // 287481134. The two trailing ints are the call's change and default masks.
                    SurfaceKt.Surface_jfnsLPA(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), elevation, RectangleShapeKt.getRectangleShape(), surfaceDefaults.colors_dgg9oW8(Palette.surface, 0L, composerImpl, SurfaceDefaults.$stable << 6 | 6, 2), null, null, (Function3) ComposableLambdaKt.composableLambda(composerImpl, 287481134, true, new SurfaceBody(mainActivity, intState, mutableState, mutableState2, mutableState3, color)), composerImpl, 1573254, 50);
                } else {
                    // Nothing is rebuilt here. The composer keeps what this group emitted on its
                    // last run.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
