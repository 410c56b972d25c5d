package app.player2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.AppDatabase;

import java.util.Set;

import za.h0_2;
import za.m0_2;
import za.x0;

public final class SearchViewModel extends ViewModel {
    public AppDatabase prefs;

    public String query = "";

    public final x0 selectedGenres = m0_2.c(p4.h.G("Alles"));
    public final h0_2 selectedGenresState = new h0_2(selectedGenres);

    public final x0 results = m0_2.c(y9.q_2.i);

    public final ab.l_2 filteredItems;

    public SearchViewModel() {
        SearchFlowProducer searchFlowProducer = new SearchFlowProducer(null, this, 0);
        int defaultCapacity = za.v_2.a;
        int capacity = -2;
        ya.a_2 bufferOverflow = ya.a_2.SUSPEND;
        ba.i_2 emptyCoroutineContext = ba.i_2.i;
        this.filteredItems = new ab.l_2(searchFlowProducer, selectedGenres, emptyCoroutineContext, capacity, bufferOverflow);
    }

    /**
     * Does nothing while query is empty. The genre set is read before launching, so changes made
     * after this call do not reach that search.
     */
    public final void search() {
        Set set = (Set) selectedGenres.getValue();
        if (query.length() > 0) {
            wa.z_2.t(ViewModelKt.getViewModelScope(this), null, null, new ab.e_2(this, set, null, 16), 3);
        }
    }
}
