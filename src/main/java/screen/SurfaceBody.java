/*
 * Wraps MainActivity's screen content as a three-argument function object. The constructor
 * captures the activity, screensaver delay, start route, screensaver flag, last-input state and a
 * packed colour. Each invoke passes them all to AppScreens along with the composer it is given.
 */
package screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;

import com.example.jellyclient2025.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of MainActivity's surface: the app's screens and their navigation.
 */
public final class SurfaceBody implements Function3 {
    public final MainActivity activity;
    public final IntState screensaverDelay;
    public final MutableState startRoute;
    public final MutableState screensaverActive;
    public final MutableState lastInput;
    /**
     * The Compose colour's packed 64 bits, kept as a long.
     */
    public final long color;

    public SurfaceBody(MainActivity activity, IntState screensaverDelay, MutableState startRoute, MutableState screensaverActive, MutableState lastInput, long color) {
        this.activity = activity;
        this.screensaverDelay = screensaverDelay;
        this.startRoute = startRoute;
        this.screensaverActive = screensaverActive;
        this.lastInput = lastInput;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The first argument is not used, and the incoming changed value is replaced by 0.
        AppScreensKt.AppScreens(activity, screensaverDelay, startRoute, screensaverActive, lastInput, color, (Composer) composer, 0);
        // Returning Unit.INSTANCE gives Function3's Object result the value a Kotlin Unit lambda
        // returns.
        return Unit.INSTANCE;
    }
}
