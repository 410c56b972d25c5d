/*
 * Holds an item list that starts empty and a loading flag that starts false, and does no loading
 * of its own. items is the same flow as itemsFlow, and loading is the same flow as isLoading, so
 * each pair always shows one value.
 */
package app.player2;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaceholderViewModel extends ViewModel {
   public final MutableStateFlow isLoading;
   public final MutableStateFlow items;
   public final MutableStateFlow itemsFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
   public final MutableStateFlow loading;

   public PlaceholderViewModel() {
      MutableStateFlow flow = this.itemsFlow;
      this.items = flow;
      MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.loading = loadingState;
      this.isLoading = loadingState;
   }
}
