/*
 * Captures HomeScreen's arguments so the composition can call HomeScreen again with them. As a
 * two-argument function, it receives the composer and a flags value.
 */
package app.home2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import app.player2.StreamingViewModel;
import data.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes HomeScreen with the captured arguments; kind 1 is the spinner's exit, 0 the normal one.
 */
public final class HomeScreenRestart implements Function2 {
    public final MediaViewModel mediaViewModel;
    public final StreamingViewModel streamingViewModel;
    public final NavHostController navController;
    public final AppDatabase prefs;
    public final long accentColor;
    public final int changed;

    public HomeScreenRestart(MediaViewModel mediaViewModel, StreamingViewModel streamingViewModel, NavHostController navController,
            AppDatabase prefs, long accentColor, int changed, int kind) {
        this.mediaViewModel = mediaViewModel;
        this.streamingViewModel = streamingViewModel;
        this.navController = navController;
        this.prefs = prefs;
        this.accentColor = accentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The passed flags go unused. The captured changed value, with its lowest bit set, goes
        // through updateChangedFlags; a restart captured with changed 4 therefore calls HomeScreen
        // with flags derived from 5.
        HomeScreenKt.HomeScreen(mediaViewModel, streamingViewModel, navController, prefs, accentColor, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
