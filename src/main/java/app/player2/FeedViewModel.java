/*
 * Exposes a list that starts empty through a read-only view, and starts a load job in the
 * view-model scope as soon as it is built. The job therefore begins with construction and is
 * cancelled when the view model is cleared.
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

public final class FeedViewModel extends ViewModel {
   public final MutableStateFlow itemsFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
   public final StateFlow items;

   public FeedViewModel() {
      // asStateFlow gives readers a flow they cannot set, while itemsFlow stays writable.
      StateFlow itemsState = FlowKt.asStateFlow(this.itemsFlow);
      this.items = itemsState;
      // The launch comes last because viewModelScope uses the main dispatcher's immediate variant.
      // The job can start running inside this constructor and must find every field already set.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 7));
   }
}
