/*
 * Holds library item lists as state flows and fills them through an InitialLoadJob of kind 9
 * launched in viewModelScope. The job starts once when the view model is built and again on every
 * load call, so both paths run the same work. Running jobs end when the scope is cancelled on
 * clear. itemsFlow, the four list flows and loadingFlow start empty or false until a job writes
 * them.
 */
package app.player2;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.home.InitialLoadJob;

import com.example.qualario2025.api.JellyfinItem;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LibraryViewModel extends ViewModel {
    public final MutableStateFlow itemsFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    /**
     * Read-only view of itemsFlow: it reflects every value written there, while writes go only
     * through itemsFlow.
     */
    public final StateFlow items = FlowKt.asStateFlow(itemsFlow);

    public final MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    // The four library folders of the server (ViewModelCoroutine kind 8)
    public final LibraryService service = new LibraryService();
    public final MutableStateFlow<List<JellyfinItem>> movies = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<JellyfinItem>> moreMovies = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<JellyfinItem>> series = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow<List<JellyfinItem>> moreSeries = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

    public LibraryViewModel() {
        // Starts the first fill right away, so screens need not call load before the first items
        // arrive.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 9));
    }

    public final void load() {
        // Each call launches another job without keeping or cancelling the earlier one, so
        // repeated calls can run side by side.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 9));
    }
}
