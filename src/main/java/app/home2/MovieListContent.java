/*
 * Fills a screen's lazy list in a fixed order: seasons, episodes, four item rows, then the action
 * row and the banner row. Each optional section is added only when its state holds a non-empty
 * list; the seasons row is also added while seasons are loading. Each of the four item rows is
 * preceded by its own header item from HomeScreenKt. Every section's content is a
 * ComposableLambdaImpl wrapping a row object built from the captured states, focus requesters and
 * focus maps.
 */
package app.home2;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.example.qualario2025.api.MovieItem;

import java.util.List;
import java.util.Map;

import androidx.navigation.NavHostController;

import app.player2.StreamingViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.home.ScreenContentLambda;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

/**
 * The fields are fixed at construction, but invoke reads the State values each time it runs, so
 * the sections follow the states' current values.
 */
public final class MovieListContent implements Function1 {
    public final State seasons;
    public final MutableState seasonsLoading;
    public final FocusRequester seasonsFocus;
    public final long accentColor;
    public final CoroutineScope scope;
    public final MediaViewModel mediaViewModel;
    public final String itemId;
    public final String seriesName;
    public final State selectedSeason;
    public final NavHostController navigator;
    public final Context context;
    public final StreamingViewModel streamingViewModel;
    public final MutableState selectedSeasonId;
    public final State episodes;
    public final FocusRequester episodesFocus;
    public final NavHostController navController;
    public final MutableState firstRowItems;
    public final FocusRequester firstRowFocus;
    public final Map firstRowFocusMap;
    public final State secondRowItems;
    public final FocusRequester secondRowFocus;
    public final Map secondRowFocusMap;
    public final State thirdRowItems;
    public final FocusRequester thirdRowFocus;
    public final Map thirdRowFocusMap;
    public final State fourthRowItems;
    public final FocusRequester fourthRowFocus;
    public final Map fourthRowFocusMap;
    public final FocusRequester firstActionFocus;
    public final String firstActionLabel;
    public final FocusRequester secondActionFocus;
    public final String secondActionLabel;
    public final FocusRequester thirdActionFocus;
    public final String thirdActionLabel;
    public final FocusRequester fourthActionFocus;
    public final String fourthActionLabel;
    public final FocusRequester fifthActionFocus;
    public final String fifthActionLabel;
    public final MovieItem firstBanner;
    public final MovieItem secondBanner;
    public final MovieItem thirdBanner;
    public final MovieItem fourthBanner;
    public final MovieItem fifthBanner;
    public final Map bannerFocusMap;

    public MovieListContent(MutableState seasons, MutableState seasonsLoading, FocusRequester seasonsFocus, long accentColor,
            CoroutineScope scope, MediaViewModel mediaViewModel, String itemId, String seriesName,
            MutableState selectedSeason, NavHostController navigator, Context context, StreamingViewModel streamingViewModel,
            MutableState selectedSeasonId, MutableState episodes, FocusRequester episodesFocus,
            NavHostController navController, MutableState firstRowItems, FocusRequester firstRowFocus, Map firstRowFocusMap,
            MutableState secondRowItems, FocusRequester secondRowFocus, Map secondRowFocusMap,
            MutableState thirdRowItems, FocusRequester thirdRowFocus, Map thirdRowFocusMap,
            MutableState fourthRowItems, FocusRequester fourthRowFocus, Map fourthRowFocusMap,
            FocusRequester firstActionFocus, String firstActionLabel, FocusRequester secondActionFocus,
            String secondActionLabel, FocusRequester thirdActionFocus, String thirdActionLabel,
            FocusRequester fourthActionFocus, String fourthActionLabel, FocusRequester fifthActionFocus,
            String fifthActionLabel, MovieItem firstBanner, MovieItem secondBanner, MovieItem thirdBanner,
            MovieItem fourthBanner, MovieItem fifthBanner, Map bannerFocusMap) {
        this.seasons = seasons;
        this.seasonsLoading = seasonsLoading;
        this.seasonsFocus = seasonsFocus;
        this.accentColor = accentColor;
        this.scope = scope;
        this.mediaViewModel = mediaViewModel;
        this.itemId = itemId;
        this.seriesName = seriesName;
        this.selectedSeason = selectedSeason;
        this.navigator = navigator;
        this.context = context;
        this.streamingViewModel = streamingViewModel;
        this.selectedSeasonId = selectedSeasonId;
        this.episodes = episodes;
        this.episodesFocus = episodesFocus;
        this.navController = navController;
        this.firstRowItems = firstRowItems;
        this.firstRowFocus = firstRowFocus;
        this.firstRowFocusMap = firstRowFocusMap;
        this.secondRowItems = secondRowItems;
        this.secondRowFocus = secondRowFocus;
        this.secondRowFocusMap = secondRowFocusMap;
        this.thirdRowItems = thirdRowItems;
        this.thirdRowFocus = thirdRowFocus;
        this.thirdRowFocusMap = thirdRowFocusMap;
        this.fourthRowItems = fourthRowItems;
        this.fourthRowFocus = fourthRowFocus;
        this.fourthRowFocusMap = fourthRowFocusMap;
        this.firstActionFocus = firstActionFocus;
        this.firstActionLabel = firstActionLabel;
        this.secondActionFocus = secondActionFocus;
        this.secondActionLabel = secondActionLabel;
        this.thirdActionFocus = thirdActionFocus;
        this.thirdActionLabel = thirdActionLabel;
        this.fourthActionFocus = fourthActionFocus;
        this.fourthActionLabel = fourthActionLabel;
        this.fifthActionFocus = fifthActionFocus;
        this.fifthActionLabel = fifthActionLabel;
        this.firstBanner = firstBanner;
        this.secondBanner = secondBanner;
        this.thirdBanner = thirdBanner;
        this.fourthBanner = fourthBanner;
        this.fifthBanner = fifthBanner;
        this.bannerFocusMap = bannerFocusMap;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope listScope = (LazyListScope) o;
        State seasons = this.seasons;
        // Each State is cast to List, so a null value would throw here.
        boolean empty = ((List) seasons.getValue()).isEmpty();
        MutableState seasonsLoading = this.seasonsLoading;
        long accentColor = this.accentColor;
        // Seasons are shown unless the list is empty and loading is false. An empty list with
        // loading true still adds the row.
        if (!empty || (Boolean) seasonsLoading.getValue()) {
            // SeasonsRow gets the same seasonsLoading and selectedSeasonId states this class
            // holds, so both read and write the same values.
            SeasonsRow seasonsRow = new SeasonsRow(seasonsFocus, accentColor, seasons, scope, mediaViewModel, this.itemId,
                    seriesName, selectedSeason, navigator, context, streamingViewModel, seasonsLoading, selectedSeasonId);
            // No key is passed, so items are identified by position. Adding or dropping an
            // optional section shifts the positions of every section after it.
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(-2032174057, true, seasonsRow));
        }
        State episodes = this.episodes;
        // Episodes have no loading case; an empty list simply omits the row.
        boolean noEpisodes = ((List) episodes.getValue()).isEmpty();
        // navController goes to the episode, item, action and banner rows, while navigator goes
        // only to the seasons row.
        NavHostController navController = this.navController;
        if (!noEpisodes) {
            EpisodesRow episodesRow = new EpisodesRow(episodesFocus, navController, accentColor, episodes);
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(-34272562, true, episodesRow));
        }
        MutableState firstRowItems = this.firstRowItems;
        if (!((List) firstRowItems.getValue()).isEmpty()) {
            // The header is a separate list item placed just before its row, so both are added or
            // omitted together.
            listScope.item(null, null, (Function3) HomeScreenKt.firstRowHeader);
            // The first row uses ScreenContentLambda, while rows two to four use ItemsRow with a
            // last argument of 0, 1 and 2.
            ScreenContentLambda firstRow = new ScreenContentLambda(firstRowFocus, navController, accentColor, firstRowFocusMap, firstRowItems);
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(1514618246, true, firstRow));
        }
        State secondRowItems = this.secondRowItems;
        if (!((List) secondRowItems.getValue()).isEmpty()) {
            listScope.item(null, null, (Function3) HomeScreenKt.secondRowHeader);
            ItemsRow itemsRow = new ItemsRow(secondRowFocus, navController, accentColor, secondRowFocusMap, secondRowItems, 0);
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(449651015, true, itemsRow));
        }
        State thirdRowItems = this.thirdRowItems;
        if (!((List) thirdRowItems.getValue()).isEmpty()) {
            listScope.item(null, null, (Function3) HomeScreenKt.thirdRowHeader);
            ItemsRow itemsRow = new ItemsRow(thirdRowFocus, navController, accentColor, thirdRowFocusMap, thirdRowItems, 1);
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(-615316216, true, itemsRow));
        }
        State fourthRowItems = this.fourthRowItems;
        if (!((List) fourthRowItems.getValue()).isEmpty()) {
            listScope.item(null, null, (Function3) HomeScreenKt.fourthRowHeader);
            // The fourth row follows the same pattern as the second and third, with its own focus
            // requester and focus map.
            ItemsRow itemsRow = new ItemsRow(fourthRowFocus, navController, accentColor, fourthRowFocusMap, fourthRowItems, 2);
            listScope.item(null, null, (Function3) new ComposableLambdaImpl(-1680283447, true, itemsRow));
        }
        // From here on nothing is conditional: the action header, action row, banner header and
        // banner row are always the last four items.
        listScope.item(null, null, (Function3) HomeScreenKt.actionRowHeader);
        // ActionRow takes the five focus/label pairs in order, followed by a trailing 0.
        ActionRow actionRow = new ActionRow(firstActionFocus, accentColor, firstActionLabel, navController, secondActionFocus,
                secondActionLabel, thirdActionFocus, thirdActionLabel, fourthActionFocus, fourthActionLabel,
                fifthActionFocus, fifthActionLabel, 0);
        listScope.item(null, null, (Function3) new ComposableLambdaImpl(-1481323789, true, actionRow));
        listScope.item(null, null, (Function3) HomeScreenKt.bannerRowHeader);
        // The five banner movies are passed without checks, together with the shared
        // bannerFocusMap.
        BannerRow bannerRow = new BannerRow(firstBanner, secondBanner, thirdBanner, fourthBanner, fifthBanner, bannerFocusMap, accentColor, navController);
        listScope.item(null, null, (Function3) new ComposableLambdaImpl(683709045, true, bannerRow));
        // With every optional list non-empty the list holds 14 items: seasons, episodes, four
        // header/row pairs and the four fixed items. With all of them empty and no loading, it
        // holds only the last four.
        return Unit.INSTANCE;
    }
}
