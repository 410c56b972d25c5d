/*
 * Captures the season row's state for a series page and, when invoked as three-argument composable
 * content, draws the chips through DetailRowsKt.SeasonChips. SeasonChips receives the focus
 * requester, the accent colour, the season list and the chosen season. It also gets the
 * StreamingViewModel and the seasonsLoading and selectedSeasonId states.
 */
package app.home2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;

import app.player2.StreamingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The season chips of a series page; the chosen season's number is selectedSeason, its Jellyfin
 * id selectedSeasonId.
 */
public final class SeasonsRow implements Function3 {
    public final FocusRequester seasonsFocus;
    public final long accentColor;
    public final State seasons;
    public final CoroutineScope scope;
    public final MediaViewModel mediaViewModel;
    public final String itemId;
    public final String seriesName;
    /**
     * This field is declared as State but cast to IntState in invoke, so the object passed in must
     * be an IntState, or invoke throws ClassCastException.
     */
    public final State selectedSeason;
    public final NavHostController navigator;
    public final Context context;
    public final StreamingViewModel streamingViewModel;
    public final MutableState seasonsLoading;
    public final MutableState selectedSeasonId;

    public SeasonsRow(FocusRequester seasonsFocus, long accentColor, State seasons, CoroutineScope scope, MediaViewModel mediaViewModel,
            String itemId, String seriesName, State selectedSeason, NavHostController navigator, Context context,
            StreamingViewModel streamingViewModel, MutableState seasonsLoading, MutableState selectedSeasonId) {
        this.seasonsFocus = seasonsFocus;
        this.accentColor = accentColor;
        this.seasons = seasons;
        this.scope = scope;
        this.mediaViewModel = mediaViewModel;
        this.itemId = itemId;
        this.seriesName = seriesName;
        this.selectedSeason = selectedSeason;
        this.navigator = navigator;
        this.context = context;
        this.streamingViewModel = streamingViewModel;
        this.seasonsLoading = seasonsLoading;
        this.selectedSeasonId = selectedSeasonId;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope and incoming flags go unused, and SeasonChips always receives 0 as its changed
        // flags.
        DetailRowsKt.SeasonChips(seasonsFocus, accentColor, seasons, (IntState) selectedSeason, streamingViewModel, seasonsLoading, selectedSeasonId,
                (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
