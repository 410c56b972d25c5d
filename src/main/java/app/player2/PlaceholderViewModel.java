package app.player2;

import androidx.lifecycle.s0_2;

import za.m0_2;
import za.x0;

public final class PlaceholderViewModel extends s0_2 {
   public final x0 isLoading;
   public final x0 items;
   public final x0 itemsFlow = m0_2.c(y9.q_2.i);
   public final x0 loading;

   /**
    * items is the same object as itemsFlow, and loading the same as isLoading; nothing is loaded
    * here.
    */
   public PlaceholderViewModel() {
      x0 flow = this.itemsFlow;
      this.items = flow;
      x0 loadingState = m0_2.c(Boolean.FALSE);
      this.loading = loadingState;
      this.isLoading = loadingState;
   }
}
