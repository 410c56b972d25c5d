package app.player2;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.s0_2;

import app.home.InitialLoadJob;

import za.h0_2;
import za.m0_2;
import za.x0;

public final class ItemListViewModel extends s0_2 {
   public final x0 isLoading;
   public final x0 itemsFlow = m0_2.c(y9.q_2.i);
   public final h0_2 items;

   public ItemListViewModel() {
      h0_2 itemsState = new h0_2(this.itemsFlow);
      this.items = itemsState;
      x0 loadingState = m0_2.c(Boolean.FALSE);
      this.isLoading = loadingState;
      // Both fields are assigned before the initial load job starts, so the job never sees them
      // unset.
      wa.z_2.t(n0_2.g(this), null, null, new InitialLoadJob(this, null, 6), 3);
   }
}
