// Forwarding definition: the release build's outlined rememberSplineBasedDecay() (Compose animation).
package app.fetch;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.runtime.Composer;

public final class g1_2 {
    private g1_2() {}

    public static DecayAnimationSpec a(Composer composer) { return SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0); }
}
