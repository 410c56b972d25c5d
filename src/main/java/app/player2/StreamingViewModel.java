package app.player2;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import c1.h1_2;

import com.example.qualario2025.api.BackendApi;
import com.example.qualario2025.api.BackendRetrofitClient;

import app.coroutine2.a1_2;
import app.coroutine2.c1_2;

import za.g0_2;
import za.h0_2;
import za.m0_2;
import za.x0;

/**
 * Backs the streaming screens with one flow per row, plus selection, status and error state. Each
 * flow has an h0_2 built over it. The static access$ methods hand these flows to load jobs outside
 * this class.
 */
public final class StreamingViewModel extends ViewModel {
    public final BackendApi api = BackendRetrofitClient.INSTANCE.getApi();
    public final x0 loadingFlow = m0_2.c(Boolean.FALSE);
    public final h0_2 loading = new h0_2(loadingFlow);
    public final x0 moviesFlow;
    public final h0_2 movies;
    public final x0 seriesFlow;
    public final h0_2 series;
    public final x0 continueWatchingFlow;
    public final h0_2 continueWatching;
    public final x0 nextUpFlow;
    public final h0_2 nextUp;
    public final x0 favoritesFlow;
    public final h0_2 favorites;
    public final x0 genresFlow;
    public final h0_2 genres;
    public final x0 latestMoviesFlow;
    public final h0_2 latestMovies;
    public final x0 latestSeriesFlow;
    public final h0_2 latestSeries;
    public final x0 recommendedFlow;
    public final h0_2 recommended;
    public final x0 collectionsFlow;
    public final h0_2 collections;
    public final x0 searchResultsFlow;
    public final x0 episodesFlow;
    public final h0_2 episodes;
    public final x0 selectedItemFlow;
    public final h0_2 selectedItem;
    public final x0 seasonsFlow;
    public final h0_2 seasons;
    public final x0 castFlow;
    public final h0_2 cast;
    public final x0 similarFlow;
    public final h0_2 similar;
    public final x0 trailersFlow;
    public final h0_2 trailers;
    public final x0 extrasFlow;
    public final h0_2 extras;
    public final x0 chaptersFlow;
    public final h0_2 chapters;
    public final g0_2 netflixProviders;
    public final g0_2 disneyProviders;
    public final g0_2 amazonProviders;
    public final g0_2 appleProviders;
    public final g0_2 skyProviders;
    public final x0 statusFlag;
    public final h0_2 statusState;
    public final x0 selectedSeasonFlow;
    public final h0_2 selectedSeason;
    public final x0 playlistsFlow;
    public final x0 selectedEpisodeFlow;
    public final h0_2 selectedEpisode;
    public final x0 errorFlow;
    public final h0_2 error;

    public StreamingViewModel() {
        // Every list flow starts from this one y9.q_2.i value, which is the same value resetStates
        // writes back.
        y9.q_2 emptyList = y9.q_2.i;
        moviesFlow = m0_2.c(emptyList);
        movies = new h0_2(moviesFlow);
        seriesFlow = m0_2.c(emptyList);
        series = new h0_2(seriesFlow);
        continueWatchingFlow = m0_2.c(emptyList);
        continueWatching = new h0_2(continueWatchingFlow);
        nextUpFlow = m0_2.c(emptyList);
        nextUp = new h0_2(nextUpFlow);
        favoritesFlow = m0_2.c(emptyList);
        favorites = new h0_2(favoritesFlow);
        genresFlow = m0_2.c(emptyList);
        genres = new h0_2(genresFlow);
        latestMoviesFlow = m0_2.c(emptyList);
        latestMovies = new h0_2(latestMoviesFlow);
        latestSeriesFlow = m0_2.c(emptyList);
        latestSeries = new h0_2(latestSeriesFlow);
        recommendedFlow = m0_2.c(emptyList);
        recommended = new h0_2(recommendedFlow);
        collectionsFlow = m0_2.c(emptyList);
        collections = new h0_2(collectionsFlow);
        searchResultsFlow = m0_2.c(emptyList);
        episodesFlow = m0_2.c(emptyList);
        episodes = new h0_2(episodesFlow);
        // Selections and error start as null, so readers must handle null until something is
        // chosen or fails.
        selectedItemFlow = m0_2.c(null);
        selectedItem = new h0_2(selectedItemFlow);
        seasonsFlow = m0_2.c(emptyList);
        seasons = new h0_2(seasonsFlow);
        castFlow = m0_2.c(emptyList);
        cast = new h0_2(castFlow);
        similarFlow = m0_2.c(emptyList);
        similar = new h0_2(similarFlow);
        trailersFlow = m0_2.c(emptyList);
        trailers = new h0_2(trailersFlow);
        extrasFlow = m0_2.c(emptyList);
        extras = new h0_2(extrasFlow);
        chaptersFlow = m0_2.c(emptyList);
        chapters = new h0_2(chaptersFlow);
        // providerFlow captures this while statusFlag, selectedSeasonFlow, playlistsFlow,
        // selectedEpisodeFlow and errorFlow are still unassigned. Anything its flow reads must be
        // assigned above these calls. Each key string, commas included, is passed through as one
        // argument.
        this.netflixProviders = providerFlow("Netflix");
        this.disneyProviders = providerFlow("Disney");
        this.amazonProviders = providerFlow("Amazon,Prime,MGM");
        this.appleProviders = providerFlow("Apple");
        this.skyProviders = providerFlow("Sky,Wow");
        // statusFlag starts with the list value, not a Boolean, and resetStates puts that same
        // value back.
        statusFlag = m0_2.c(emptyList);
        statusState = new h0_2(statusFlag);
        // These states are created but never kept.
        m0_2.c(emptyList);
        m0_2.c(emptyList);
        m0_2.c(emptyList);
        selectedSeasonFlow = m0_2.c(null);
        selectedSeason = new h0_2(selectedSeasonFlow);
        playlistsFlow = m0_2.c(emptyList);
        selectedEpisodeFlow = m0_2.c(null);
        selectedEpisode = new h0_2(selectedEpisodeFlow);
        errorFlow = m0_2.c(null);
        error = new h0_2(errorFlow);
    }

    public static final x0 access$getExtrasFlow$p(StreamingViewModel viewModel) {
        return viewModel.extrasFlow;
    }

    public static final x0 access$getEpisodesFlow$p(StreamingViewModel viewModel) {
        return viewModel.episodesFlow;
    }

    public static final x0 access$getTrailersFlow$p(StreamingViewModel viewModel) {
        return viewModel.trailersFlow;
    }

    public static final x0 access$getContinueWatchingFlow$p(StreamingViewModel viewModel) {
        return viewModel.continueWatchingFlow;
    }

    public static final x0 access$getSimilarFlow$p(StreamingViewModel viewModel) {
        return viewModel.similarFlow;
    }

    public static final x0 access$getRecommendedFlow$p(StreamingViewModel viewModel) {
        return viewModel.recommendedFlow;
    }

    public static final x0 access$getSeasonsFlow$p(StreamingViewModel viewModel) {
        return viewModel.seasonsFlow;
    }

    public static final x0 access$getSearchResultsFlow$p(StreamingViewModel viewModel) {
        return viewModel.searchResultsFlow;
    }

    public static final x0 access$getNextUpFlow$p(StreamingViewModel viewModel) {
        return viewModel.nextUpFlow;
    }

    public static final x0 access$getGenresFlow$p(StreamingViewModel viewModel) {
        return viewModel.genresFlow;
    }

    public static final x0 access$getCastFlow$p(StreamingViewModel viewModel) {
        return viewModel.castFlow;
    }

    public static final x0 access$getPlaylistsFlow$p(StreamingViewModel viewModel) {
        return viewModel.playlistsFlow;
    }

    public static final x0 access$getSeriesFlow$p(StreamingViewModel viewModel) {
        return viewModel.seriesFlow;
    }

    public static final x0 access$getLatestSeriesFlow$p(StreamingViewModel viewModel) {
        return viewModel.latestSeriesFlow;
    }

    public static final x0 access$getChaptersFlow$p(StreamingViewModel viewModel) {
        return viewModel.chaptersFlow;
    }

    public static final x0 access$getFavoritesFlow$p(StreamingViewModel viewModel) {
        return viewModel.favoritesFlow;
    }

    public static final x0 access$getStatusFlag$p(StreamingViewModel viewModel) {
        return viewModel.statusFlag;
    }

    public static final x0 access$getLatestMoviesFlow$p(StreamingViewModel viewModel) {
        return viewModel.latestMoviesFlow;
    }

    /**
     * Writes the starting value back into fourteen list flows and nulls the three selections.
     * continueWatching, nextUp, favorites, genres, collections, episodes, loading and error keep
     * their values, and the provider flows are untouched.
     */
    public final void resetStates() {
        y9.q_2 emptyList = y9.q_2.i;
        latestSeriesFlow.n(null, emptyList);
        recommendedFlow.n(null, emptyList);
        seasonsFlow.n(null, emptyList);
        playlistsFlow.n(null, emptyList);
        statusFlag.n(null, emptyList);
        moviesFlow.n(null, emptyList);
        seriesFlow.n(null, emptyList);
        searchResultsFlow.n(null, emptyList);
        latestMoviesFlow.n(null, emptyList);
        castFlow.n(null, emptyList);
        similarFlow.n(null, emptyList);
        extrasFlow.n(null, emptyList);
        trailersFlow.n(null, emptyList);
        chaptersFlow.n(null, emptyList);
        this.selectedItemFlow.m(null);
        this.selectedSeasonFlow.m(null);
        this.selectedEpisodeFlow.m(null);
    }

    /**
     * Binds the built flow to viewModelScope, so it ends when the ViewModel is cleared. key goes
     * unchanged into the h1_2 together with this.
     */
    public final g0_2 providerFlow(String key) {
        return q7.p_2.a(new q7.h0_2(new a1_2(new h1_2(14, this, key), null, 0), new c1_2(20, 56, false)).e, ViewModelKt.getViewModelScope(this));
    }

    /**
     * Every call launches a new ItemsLoadJob in viewModelScope. Earlier jobs for the same provider
     * are not cancelled, so several may run at once.
     */
    public final void refreshProvider(String provider) {
        wa.z_2.t(ViewModelKt.getViewModelScope(this), null, null, new ItemsLoadJob(this, provider, null, 8), 3);
    }

    /**
     * Logs only when exc is a gc.q_2 whose i is 401. Any other exception is dropped with no log
     * and no rethrow. The streamingViewModel argument is not read.
     */
    public static final void logAuthError(StreamingViewModel streamingViewModel, Exception exc) {
        gc.q_2 httpException = exc instanceof gc.q_2 ? (gc.q_2) exc : null;
        if (httpException != null && httpException.i == 401) {
            Log.e("AUTH", "Sitzung abgelaufen oder Token ungültig (401)");
        }
    }
}
