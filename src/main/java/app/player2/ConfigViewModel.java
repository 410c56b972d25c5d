package app.player2;

import androidx.lifecycle.s0_2;

import za.m0_2;
import za.x0;

public final class ConfigViewModel extends s0_2 {
   public final x0 error;
   public final x0 items;
   public final x0 itemsFlow = m0_2.c(y9.q_2.i);
   public final x0 loading = m0_2.c(Boolean.FALSE);

   /**
    * items is the same object as itemsFlow; error starts null and loading false, and nothing is
    * loaded here.
    */
   public ConfigViewModel() {
      x0 flow = this.itemsFlow;
      this.items = flow;
      x0 errorState = m0_2.c(null);
      this.error = errorState;
   }
}
