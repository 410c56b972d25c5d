/*
 * Runs searches and genre filtering over state flows. search captures the current genre set and,
 * for a non-empty query, launches a BackendLookupTask of kind 16 in viewModelScope. filteredItems
 * re-runs a SearchFlowProducer each time selectedGenres changes. clearResults empties the result
 * lists, and preload starts an InitialLoadJob of kind 4.
 */
package app.player2;

import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import data.AppDatabase;

import com.example.qualario2025.api.MovieItem;

import java.util.List;

import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import app.home.InitialLoadJob;

public final class SearchViewModel extends ViewModel {
    public AppDatabase prefs;

    /**
     * Starts empty, so search() does nothing until a query is set.
     */
    public String query = "";

    /**
     * Starts as a one-element set containing Alles.
     */
    public final MutableStateFlow selectedGenres = StateFlowKt.MutableStateFlow(SetsKt.setOf("Alles"));
    public final StateFlow selectedGenresState = FlowKt.asStateFlow(selectedGenres);

    public final MutableStateFlow results = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    public final ChannelFlowTransformLatest filteredItems;

    // The last search and its results by type, and the genres the chips offer
    public String lastQuery;
    public final MutableStateFlow<List<MovieItem>> movieResults = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<MovieItem>> seriesResults = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<String>> genres = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    public SearchViewModel() {
        SearchFlowProducer searchFlowProducer = new SearchFlowProducer(null, this, 0);
        int capacity = Channel.BUFFERED;
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        // A transform-latest flow: when selectedGenres emits a new set, the running producer block
        // is cancelled and restarted with it. Output is buffered at the default channel size, and
        // the sender suspends when the buffer is full.
        this.filteredItems = new ChannelFlowTransformLatest(searchFlowProducer, selectedGenres, emptyCoroutineContext, capacity, bufferOverflow);
    }

    public final void search() {
        // The genre set is read once here, so a change made after the call does not affect the
        // launched lookup.
        Set set = (Set) selectedGenres.getValue();
        // An empty query launches nothing and leaves earlier results in place. A query of only
        // spaces still has length above 0 and is searched.
        if (query.length() > 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackendLookupTask(this, set, null, 16));
        }
    }

    public final void search(String text) {
        // Both query and lastQuery take the text before searching; search("") stores the empty
        // string and then launches nothing.
        query = text;
        lastQuery = text;
        search();
    }

    public final void clearResults() {
        // Only lastQuery and the three result lists are reset. query and selectedGenres keep their
        // values, so a later search() repeats the old query.
        lastQuery = null;
        results.setValue(EmptyList.INSTANCE);
        movieResults.setValue(EmptyList.INSTANCE);
        seriesResults.setValue(EmptyList.INSTANCE);
    }

    // Loads the genres for the chips
    public final void preload() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 4));
    }
}
