/*
 * Holds the state of the streaming screens: row, selection, status and error flows, five paged
 * provider flows, and plain MutableStateFlow fields for the home feeds and the series detail page.
 * Loads run as coroutines in viewModelScope. loadLatest, loadPopular and loadHome start
 * InitialLoadJob kinds 1, 2 and 3, and refreshProvider starts ItemsLoadJob kind 8. Each paged
 * source is created by ViewModelLambda kind 14 with its provider key. resetStates clears a subset
 * of the flows, and logAuthError logs 401 failures.
 */
package app.player2;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.home.InitialLoadJob;

import app.home2.ViewModelLambda;

import com.example.qualario2025.api.BackendApi;
import com.example.qualario2025.api.AvailabilityResponse;
import com.example.qualario2025.api.BackendRetrofitClient;
import com.example.qualario2025.api.JellyfinItem;
import com.example.qualario2025.api.MovieItem;
import com.example.qualario2025.api.SeriesFullDetailsResponse;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.HttpException;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Backs the streaming screens with one flow per row, plus selection, status and error state. Each
 * flow has an StateFlow built over it. The static access$ methods hand these flows to load jobs outside
 * this class.
 */
public final class StreamingViewModel extends ViewModel {
    /**
     * Fetched once from BackendRetrofitClient.INSTANCE when the object is built; backendApi,
     * initialized later in field order, holds this same reference.
     */
    public final BackendApi api = BackendRetrofitClient.INSTANCE.getApi();
    /**
     * Starts false and is a separate flag from isLoading, which starts true; resetStates touches
     * neither.
     */
    public final MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final StateFlow loading = FlowKt.asStateFlow(loadingFlow);
    public final MutableStateFlow moviesFlow;
    public final StateFlow movies;
    public final MutableStateFlow seriesFlow;
    public final StateFlow series;
    public final MutableStateFlow continueWatchingFlow;
    public final StateFlow continueWatching;
    public final MutableStateFlow nextUpFlow;
    public final StateFlow nextUp;
    public final MutableStateFlow favoritesFlow;
    public final StateFlow favorites;
    public final MutableStateFlow genresFlow;
    public final StateFlow genres;
    public final MutableStateFlow latestMoviesFlow;
    public final StateFlow latestMovies;
    public final MutableStateFlow latestSeriesFlow;
    public final StateFlow latestSeries;
    public final MutableStateFlow recommendedFlow;
    public final StateFlow recommended;
    public final MutableStateFlow collectionsFlow;
    public final StateFlow collections;
    /**
     * Has no read-only view here; it is reached through its access$ method and cleared by
     * resetStates.
     */
    public final MutableStateFlow searchResultsFlow;
    public final MutableStateFlow episodesFlow;
    public final StateFlow episodes;
    public final MutableStateFlow selectedItemFlow;
    public final StateFlow selectedItem;
    public final MutableStateFlow seasonsFlow;
    public final StateFlow seasons;
    public final MutableStateFlow castFlow;
    public final StateFlow cast;
    public final MutableStateFlow similarFlow;
    public final StateFlow similar;
    public final MutableStateFlow trailersFlow;
    public final StateFlow trailers;
    public final MutableStateFlow extrasFlow;
    public final StateFlow extras;
    public final MutableStateFlow chaptersFlow;
    public final StateFlow chapters;
    /**
     * Built once in the constructor by providerFlow and cached in viewModelScope, so collecting
     * again reuses the cached pages rather than starting a new pager.
     */
    public final Flow netflixProviders;
    public final Flow disneyProviders;
    public final Flow amazonProviders;
    public final Flow appleProviders;
    public final Flow skyProviders;
    /**
     * Holds a list: it starts as EmptyList, and resetStates writes EmptyList back.
     */
    public final MutableStateFlow statusFlag;
    public final StateFlow statusState;
    public final MutableStateFlow selectedSeasonFlow;
    public final StateFlow selectedSeason;
    /**
     * Has no read-only view; resetStates clears it and access$getPlaylistsFlow$p hands it out.
     */
    public final MutableStateFlow playlistsFlow;
    public final MutableStateFlow selectedEpisodeFlow;
    public final StateFlow selectedEpisode;
    /**
     * Starts null, and resetStates does not clear it, so a value stays until something writes a
     * new one.
     */
    public final MutableStateFlow errorFlow;
    public final StateFlow error;

    // Home feeds from the backend (filled by the loaders in StreamingFeeds.kt)
    public final BackendApi backendApi = api;
    /**
     * These home-feed lists start empty and have no read-only views, and resetStates leaves them
     * unchanged.
     */
    public final MutableStateFlow<List<MovieItem>> featuredItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> latestItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> homeItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> recommendedItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<JellyfinItem>> resumeItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> firstShelfItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> secondShelfItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> thirdShelfItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> fourthShelfItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> fifthShelfItems = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> firstShelfPicks = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> secondShelfPicks = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> thirdShelfPicks = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> fourthShelfPicks = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> fifthShelfPicks = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<Boolean> isLoading = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    /**
     * focusedShelf starts at -1 and focusedIndex at 0; resetStates changes neither.
     */
    public final MutableStateFlow<Integer> focusedShelf = StateFlowKt.MutableStateFlow(-1);
    public final MutableStateFlow<Integer> focusedIndex = StateFlowKt.MutableStateFlow(0);
    // Detail page of a series: its details, the load flag and the HD/UHD/3D versions
    public final MutableStateFlow<SeriesFullDetailsResponse> seriesDetails = StateFlowKt.MutableStateFlow(null);
    /**
     * Same object as seriesDetails, so a write through either name is seen by both.
     */
    public final MutableStateFlow<SeriesFullDetailsResponse> seriesDetailsReset = seriesDetails;
    /**
     * Starts false and is independent of loadingFlow and isLoading.
     */
    public final MutableStateFlow<Boolean> loadingFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Starts null and is not cleared by resetStates.
     */
    public final MutableStateFlow<AvailabilityResponse> availability = StateFlowKt.MutableStateFlow(null);

    public StreamingViewModel() {
        // Every list flow starts from this one EmptyList.INSTANCE value, which is the same value resetStates
        // writes back.
        EmptyList emptyList = EmptyList.INSTANCE;
        // Each flow is assigned before its view is built, since asStateFlow wraps the very object
        // passed to it.
        moviesFlow = StateFlowKt.MutableStateFlow(emptyList);
        movies = FlowKt.asStateFlow(moviesFlow);
        seriesFlow = StateFlowKt.MutableStateFlow(emptyList);
        series = FlowKt.asStateFlow(seriesFlow);
        continueWatchingFlow = StateFlowKt.MutableStateFlow(emptyList);
        continueWatching = FlowKt.asStateFlow(continueWatchingFlow);
        nextUpFlow = StateFlowKt.MutableStateFlow(emptyList);
        nextUp = FlowKt.asStateFlow(nextUpFlow);
        favoritesFlow = StateFlowKt.MutableStateFlow(emptyList);
        favorites = FlowKt.asStateFlow(favoritesFlow);
        genresFlow = StateFlowKt.MutableStateFlow(emptyList);
        genres = FlowKt.asStateFlow(genresFlow);
        latestMoviesFlow = StateFlowKt.MutableStateFlow(emptyList);
        latestMovies = FlowKt.asStateFlow(latestMoviesFlow);
        latestSeriesFlow = StateFlowKt.MutableStateFlow(emptyList);
        latestSeries = FlowKt.asStateFlow(latestSeriesFlow);
        recommendedFlow = StateFlowKt.MutableStateFlow(emptyList);
        recommended = FlowKt.asStateFlow(recommendedFlow);
        collectionsFlow = StateFlowKt.MutableStateFlow(emptyList);
        collections = FlowKt.asStateFlow(collectionsFlow);
        searchResultsFlow = StateFlowKt.MutableStateFlow(emptyList);
        episodesFlow = StateFlowKt.MutableStateFlow(emptyList);
        episodes = FlowKt.asStateFlow(episodesFlow);
        selectedItemFlow = StateFlowKt.MutableStateFlow(null);
        selectedItem = FlowKt.asStateFlow(selectedItemFlow);
        seasonsFlow = StateFlowKt.MutableStateFlow(emptyList);
        seasons = FlowKt.asStateFlow(seasonsFlow);
        castFlow = StateFlowKt.MutableStateFlow(emptyList);
        cast = FlowKt.asStateFlow(castFlow);
        similarFlow = StateFlowKt.MutableStateFlow(emptyList);
        similar = FlowKt.asStateFlow(similarFlow);
        trailersFlow = StateFlowKt.MutableStateFlow(emptyList);
        trailers = FlowKt.asStateFlow(trailersFlow);
        extrasFlow = StateFlowKt.MutableStateFlow(emptyList);
        extras = FlowKt.asStateFlow(extrasFlow);
        chaptersFlow = StateFlowKt.MutableStateFlow(emptyList);
        chapters = FlowKt.asStateFlow(chaptersFlow);
        // Each key string goes unchanged into providerFlow; multi-name keys such as
        // Amazon,Prime,MGM are passed as one comma-separated string.
        this.netflixProviders = providerFlow("Netflix");
        this.disneyProviders = providerFlow("Disney");
        this.amazonProviders = providerFlow("Amazon,Prime,MGM");
        this.appleProviders = providerFlow("Apple");
        this.skyProviders = providerFlow("Sky,Wow");
        statusFlag = StateFlowKt.MutableStateFlow(emptyList);
        statusState = FlowKt.asStateFlow(statusFlag);
        // These states are created but never kept.
        StateFlowKt.MutableStateFlow(emptyList);
        StateFlowKt.MutableStateFlow(emptyList);
        StateFlowKt.MutableStateFlow(emptyList);
        // Selection flows start at null, the same value resetStates writes back.
        selectedSeasonFlow = StateFlowKt.MutableStateFlow(null);
        selectedSeason = FlowKt.asStateFlow(selectedSeasonFlow);
        playlistsFlow = StateFlowKt.MutableStateFlow(emptyList);
        selectedEpisodeFlow = StateFlowKt.MutableStateFlow(null);
        selectedEpisode = FlowKt.asStateFlow(selectedEpisodeFlow);
        errorFlow = StateFlowKt.MutableStateFlow(null);
        error = FlowKt.asStateFlow(errorFlow);
    }

    /**
     * Each access$ method returns the live MutableStateFlow held in the field, so a job that
     * writes through it updates the matching read-only view.
     */
    public static final MutableStateFlow access$getExtrasFlow$p(StreamingViewModel viewModel) {
        return viewModel.extrasFlow;
    }

    public static final MutableStateFlow access$getEpisodesFlow$p(StreamingViewModel viewModel) {
        return viewModel.episodesFlow;
    }

    public static final MutableStateFlow access$getTrailersFlow$p(StreamingViewModel viewModel) {
        return viewModel.trailersFlow;
    }

    public static final MutableStateFlow access$getContinueWatchingFlow$p(StreamingViewModel viewModel) {
        return viewModel.continueWatchingFlow;
    }

    public static final MutableStateFlow access$getSimilarFlow$p(StreamingViewModel viewModel) {
        return viewModel.similarFlow;
    }

    public static final MutableStateFlow access$getRecommendedFlow$p(StreamingViewModel viewModel) {
        return viewModel.recommendedFlow;
    }

    public static final MutableStateFlow access$getSeasonsFlow$p(StreamingViewModel viewModel) {
        return viewModel.seasonsFlow;
    }

    public static final MutableStateFlow access$getSearchResultsFlow$p(StreamingViewModel viewModel) {
        return viewModel.searchResultsFlow;
    }

    public static final MutableStateFlow access$getNextUpFlow$p(StreamingViewModel viewModel) {
        return viewModel.nextUpFlow;
    }

    public static final MutableStateFlow access$getGenresFlow$p(StreamingViewModel viewModel) {
        return viewModel.genresFlow;
    }

    public static final MutableStateFlow access$getCastFlow$p(StreamingViewModel viewModel) {
        return viewModel.castFlow;
    }

    public static final MutableStateFlow access$getPlaylistsFlow$p(StreamingViewModel viewModel) {
        return viewModel.playlistsFlow;
    }

    public static final MutableStateFlow access$getSeriesFlow$p(StreamingViewModel viewModel) {
        return viewModel.seriesFlow;
    }

    public static final MutableStateFlow access$getLatestSeriesFlow$p(StreamingViewModel viewModel) {
        return viewModel.latestSeriesFlow;
    }

    public static final MutableStateFlow access$getChaptersFlow$p(StreamingViewModel viewModel) {
        return viewModel.chaptersFlow;
    }

    public static final MutableStateFlow access$getFavoritesFlow$p(StreamingViewModel viewModel) {
        return viewModel.favoritesFlow;
    }

    public static final MutableStateFlow access$getStatusFlag$p(StreamingViewModel viewModel) {
        return viewModel.statusFlag;
    }

    public static final MutableStateFlow access$getLatestMoviesFlow$p(StreamingViewModel viewModel) {
        return viewModel.latestMoviesFlow;
    }

    /**
     * Writes EmptyList to 14 list flows and null to the three selection flows. continueWatching,
     * nextUp, favorites, genres, collections, episodes, error, the loading flags and all home-feed
     * and series-detail fields keep their values. A flow already holding EmptyList does not emit
     * again, since StateFlow skips equal values.
     */
    public final void resetStates() {
        EmptyList emptyList = EmptyList.INSTANCE;
        latestSeriesFlow.setValue(emptyList);
        recommendedFlow.setValue(emptyList);
        seasonsFlow.setValue(emptyList);
        playlistsFlow.setValue(emptyList);
        statusFlag.setValue(emptyList);
        moviesFlow.setValue(emptyList);
        seriesFlow.setValue(emptyList);
        searchResultsFlow.setValue(emptyList);
        latestMoviesFlow.setValue(emptyList);
        castFlow.setValue(emptyList);
        similarFlow.setValue(emptyList);
        extrasFlow.setValue(emptyList);
        trailersFlow.setValue(emptyList);
        chaptersFlow.setValue(emptyList);
        this.selectedItemFlow.setValue(null);
        this.selectedSeasonFlow.setValue(null);
        this.selectedEpisodeFlow.setValue(null);
    }

    /**
     * Binds the built flow to viewModelScope, so it ends when the ViewModel is cleared. key goes
     * unchanged into the ViewModelLambda together with this.
     */
    public final Flow providerFlow(String key) {
        // Uses pages of 20 items, prefetches when within 56 items of the loaded edge, and turns
        // placeholders off. A new pager and paging source are made per call, so each provider key
        // gets its own paging state.
        return CachedPagingDataKt.cachedIn(new Pager(new PagingConfig(20, 56, false), new ViewModelLambda(14, this, key)).getFlow(), ViewModelKt.getViewModelScope(this));
    }

    public final void loadLatest() {
        // Each load method launches a new job without keeping a handle, so repeated calls are not
        // merged and cannot be cancelled one by one; all end when the scope is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 1));
    }

    public final void loadPopular() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 2));
    }

    public final void loadHome() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 3));
    }

    // Reloads the home feeds (the query is the server the home screen shows)
    public final void loadItems(String query) {
        // The query argument is not read; this call does exactly what loadHome does.
        loadHome();
    }

    public final void refreshProvider(String provider) {
        // The provider string goes unchanged into an ItemsLoadJob of kind 8, and each call
        // launches a separate job.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemsLoadJob(this, provider, null, 8));
    }

    /**
     * Logs only when exc is an HttpException whose code is 401. Any other exception is dropped with no log
     * and no rethrow. The streamingViewModel argument is not read.
     */
    public static final void logAuthError(StreamingViewModel streamingViewModel, Exception exc) {
        // Values that are not HttpException become null here, so the null check below filters them
        // out before code() is read.
        HttpException httpException = exc instanceof HttpException ? (HttpException) exc : null;
        if (httpException != null && httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Log.e("AUTH", "Sitzung abgelaufen oder Token ungültig (401)");
        }
    }
}
