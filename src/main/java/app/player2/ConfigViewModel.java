/*
 * Holds screen state as mutable state flows: a list that starts empty, a loading flag that starts
 * false and an error value that starts null. Nothing is loaded here, so other code must write
 * these flows.
 */
package app.player2;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConfigViewModel extends ViewModel {
   public final MutableStateFlow error;
   public final MutableStateFlow items;
   public final MutableStateFlow itemsFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
   public final MutableStateFlow loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);

   public ConfigViewModel() {
      MutableStateFlow flow = this.itemsFlow;
      // items is the very same flow object as itemsFlow, so a value set through either one is seen
      // through both.
      this.items = flow;
      MutableStateFlow errorState = StateFlowKt.MutableStateFlow(null);
      this.error = errorState;
   }
}
