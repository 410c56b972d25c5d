package app.player2;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.s0_2;

import app.home.InitialLoadJob;

import za.h0_2;
import za.m0_2;
import za.x0;

public final class FeedViewModel extends s0_2 {
   public final x0 itemsFlow = m0_2.c(y9.q_2.i);
   public final h0_2 items;

   public FeedViewModel() {
      h0_2 itemsState = new h0_2(this.itemsFlow);
      this.items = itemsState;
      // The load starts only after items wraps itemsFlow, so the job never sees the field unset.
      wa.z_2.t(n0_2.g(this), null, null, new InitialLoadJob(this, null, 7), 3);
   }
}
