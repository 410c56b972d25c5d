/*
 * Holds a movie list and a loading flag as state flows. The constructor launches an InitialLoadJob
 * of kind 10 in viewModelScope, and with no load method here that is the only start of a fill per
 * instance.
 */
package app.player2;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.home.InitialLoadJob;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MoviesViewModel extends ViewModel {
    public final MutableStateFlow itemsFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    /**
     * Read-only view of itemsFlow for observers.
     */
    public final StateFlow items = FlowKt.asStateFlow(itemsFlow);

    public final MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public MoviesViewModel() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 10));
    }
}
