/*
 * Holds the episode row's arguments for a series page and, when invoked as three-argument
 * composable content, draws them through DetailRowsKt.EpisodeCards.
 */
package app.home2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The episodes of the chosen season on a series page.
 */
public final class EpisodesRow implements Function3 {
    public final FocusRequester episodesFocus;
    public final NavHostController navController;
    public final long accentColor;
    public final State episodes;

    public EpisodesRow(FocusRequester episodesFocus, NavHostController navController, long accentColor, State episodes) {
        this.episodesFocus = episodesFocus;
        this.navController = navController;
        this.accentColor = accentColor;
        this.episodes = episodes;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope and incoming changed flags go unused: the composer object is cast to Composer,
        // and EpisodeCards always gets 0 as its flags.
        DetailRowsKt.EpisodeCards(episodesFocus, navController, accentColor, episodes, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
