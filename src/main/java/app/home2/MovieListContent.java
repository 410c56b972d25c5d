package app.home2;

import android.content.Context;

import runtime.MutableState;
import runtime.State;

import com.example.qualario2025.api.MovieItem;

import java.util.List;
import java.util.Map;

import navigation.Navigator;

import app.player2.StreamingViewModel;

import coroutines.CoroutineScope;

import functions.ValueBlock;

import media.MediaUrlBuilder;

import lazylist.LazyListScope;

import composable.ComposableLambda;

import app.home.ScreenContentLambda;

import ui.focus.FocusHandler;

import core.Unit;

/**
 * Builds the items of the lazy list for the media screen; items are added in screen order, and the
 * empty checks decide which rows appear.
 */
public final class MovieListContent implements ValueBlock {
    public final State seasons;
    public final MutableState seasonsLoading;
    public final FocusHandler seasonsFocus;
    public final long accentColor;
    public final CoroutineScope scope;
    public final MediaViewModel mediaViewModel;
    public final String itemId;
    public final String seriesName;
    public final State selectedSeason;
    public final Navigator navigator;
    public final Context context;
    public final StreamingViewModel streamingViewModel;
    public final MutableState selectedSeasonId;
    public final State episodes;
    public final FocusHandler episodesFocus;
    public final MediaUrlBuilder urlBuilder;
    public final MutableState firstRowItems;
    public final FocusHandler firstRowFocus;
    public final Map firstRowFocusMap;
    public final State secondRowItems;
    public final FocusHandler secondRowFocus;
    public final Map secondRowFocusMap;
    public final State thirdRowItems;
    public final FocusHandler thirdRowFocus;
    public final Map thirdRowFocusMap;
    public final State fourthRowItems;
    public final FocusHandler fourthRowFocus;
    public final Map fourthRowFocusMap;
    public final FocusHandler firstActionFocus;
    public final String firstActionLabel;
    public final FocusHandler secondActionFocus;
    public final String secondActionLabel;
    public final FocusHandler thirdActionFocus;
    public final String thirdActionLabel;
    public final FocusHandler fourthActionFocus;
    public final String fourthActionLabel;
    public final FocusHandler fifthActionFocus;
    public final String fifthActionLabel;
    public final MovieItem firstBanner;
    public final MovieItem secondBanner;
    public final MovieItem thirdBanner;
    public final MovieItem fourthBanner;
    public final MovieItem fifthBanner;
    public final Map bannerFocusMap;

    public MovieListContent(MutableState seasons, MutableState seasonsLoading, FocusHandler seasonsFocus, long accentColor,
            CoroutineScope scope, MediaViewModel mediaViewModel, String itemId, String seriesName,
            MutableState selectedSeason, Navigator navigator, Context context, StreamingViewModel streamingViewModel,
            MutableState selectedSeasonId, MutableState episodes, FocusHandler episodesFocus,
            MediaUrlBuilder urlBuilder, MutableState firstRowItems, FocusHandler firstRowFocus, Map firstRowFocusMap,
            MutableState secondRowItems, FocusHandler secondRowFocus, Map secondRowFocusMap,
            MutableState thirdRowItems, FocusHandler thirdRowFocus, Map thirdRowFocusMap,
            MutableState fourthRowItems, FocusHandler fourthRowFocus, Map fourthRowFocusMap,
            FocusHandler firstActionFocus, String firstActionLabel, FocusHandler secondActionFocus,
            String secondActionLabel, FocusHandler thirdActionFocus, String thirdActionLabel,
            FocusHandler fourthActionFocus, String fourthActionLabel, FocusHandler fifthActionFocus,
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
        this.urlBuilder = urlBuilder;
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
        boolean empty = ((List) seasons.getValue()).isEmpty();
        MutableState seasonsLoading = this.seasonsLoading;
        long accentColor = this.accentColor;
        // The seasons row stays in the list while seasons are loading, even if the list is still
        // empty.
        if (!empty || (Boolean) seasonsLoading.getValue()) {
            SeasonsRow seasonsRow = new SeasonsRow(seasonsFocus, accentColor, seasons, scope, mediaViewModel, this.itemId,
                    seriesName, selectedSeason, navigator, context, streamingViewModel, seasonsLoading, selectedSeasonId);
            LazyListScope.item(listScope, new ComposableLambda(-2032174057, seasonsRow, true));
        }
        State episodes = this.episodes;
        boolean noEpisodes = ((List) episodes.getValue()).isEmpty();
        MediaUrlBuilder urlBuilder = this.urlBuilder;
        // The episodes row is added only when there is at least one episode.
        if (!noEpisodes) {
            EpisodesRow episodesRow = new EpisodesRow(episodesFocus, urlBuilder, accentColor, episodes);
            LazyListScope.item(listScope, new ComposableLambda(-34272562, episodesRow, true));
        }
        // Each of the four item rows adds its header and its row together, and both are skipped
        // when the row's list is empty.
        MutableState firstRowItems = this.firstRowItems;
        if (!((List) firstRowItems.getValue()).isEmpty()) {
            // The header goes first, so it sits above its row.
            LazyListScope.item(listScope, HomeScreenKt.firstRowHeader);
            ScreenContentLambda firstRow = new ScreenContentLambda(firstRowFocus, urlBuilder, accentColor, firstRowFocusMap, firstRowItems);
            LazyListScope.item(listScope, new ComposableLambda(1514618246, firstRow, true));
        }
        State secondRowItems = this.secondRowItems;
        if (!((List) secondRowItems.getValue()).isEmpty()) {
            LazyListScope.item(listScope, HomeScreenKt.secondRowHeader);
            // The second, third and fourth rows share ItemsRow and differ only by the last
            // argument, 0, 1 or 2.
            ItemsRow itemsRow = new ItemsRow(secondRowFocus, urlBuilder, accentColor, secondRowFocusMap, secondRowItems, 0);
            LazyListScope.item(listScope, new ComposableLambda(449651015, itemsRow, true));
        }
        State thirdRowItems = this.thirdRowItems;
        if (!((List) thirdRowItems.getValue()).isEmpty()) {
            LazyListScope.item(listScope, HomeScreenKt.thirdRowHeader);
            ItemsRow itemsRow = new ItemsRow(thirdRowFocus, urlBuilder, accentColor, thirdRowFocusMap, thirdRowItems, 1);
            LazyListScope.item(listScope, new ComposableLambda(-615316216, itemsRow, true));
        }
        State fourthRowItems = this.fourthRowItems;
        if (!((List) fourthRowItems.getValue()).isEmpty()) {
            LazyListScope.item(listScope, HomeScreenKt.fourthRowHeader);
            ItemsRow itemsRow = new ItemsRow(fourthRowFocus, urlBuilder, accentColor, fourthRowFocusMap, fourthRowItems, 2);
            LazyListScope.item(listScope, new ComposableLambda(-1680283447, itemsRow, true));
        }
        // The action row and the banner row are always added, whatever the other lists hold.
        LazyListScope.item(listScope, HomeScreenKt.actionRowHeader);
        ActionRow actionRow = new ActionRow(firstActionFocus, accentColor, firstActionLabel, urlBuilder, secondActionFocus,
                secondActionLabel, thirdActionFocus, thirdActionLabel, fourthActionFocus, fourthActionLabel,
                fifthActionFocus, fifthActionLabel, 0);
        LazyListScope.item(listScope, new ComposableLambda(-1481323789, actionRow, true));
        LazyListScope.item(listScope, HomeScreenKt.bannerRowHeader);
        BannerRow bannerRow = new BannerRow(firstBanner, secondBanner, thirdBanner, fourthBanner, fifthBanner, bannerFocusMap, accentColor, urlBuilder);
        LazyListScope.item(listScope, new ComposableLambda(683709045, bannerRow, true));
        return Unit.INSTANCE;
    }
}
