/*
 * Exposes a list that starts empty through a read-only view, plus a loading flag that starts
 * false. It starts a load job in the view-model scope at construction, and clearing the view model
 * cancels that job.
 */
package app.player2;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.home.InitialLoadJob;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ItemListViewModel extends ViewModel {
   public final MutableStateFlow isLoading;
   public final MutableStateFlow itemsFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
   public final StateFlow items;

   public ItemListViewModel() {
      StateFlow itemsState = FlowKt.asStateFlow(this.itemsFlow);
      this.items = itemsState;
      // The loading flag is created before the launch below: the job receives this instance and,
      // on the immediate main dispatcher, may run before the constructor returns.
      MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.isLoading = loadingState;
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 6));
   }
}
