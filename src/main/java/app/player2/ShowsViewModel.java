package app.player2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.home.InitialLoadJob;

import za.h0_2;
import za.m0_2;
import za.x0;

/**
 * Loading starts once, in the constructor, and is cancelled along with viewModelScope when the
 * model is cleared.
 */
public final class ShowsViewModel extends ViewModel {
    public final x0 itemsFlow = m0_2.c(y9.q_2.i);
    public final h0_2 items = new h0_2(itemsFlow);

    public final x0 loadingFlow = m0_2.c(Boolean.FALSE);

    public ShowsViewModel() {
        wa.z_2.t(ViewModelKt.getViewModelScope(this), null, null, new InitialLoadJob(this, null, 12), 3);
    }
}
