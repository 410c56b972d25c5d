package app.player2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.AppDatabase;
import app.data.CombinedFlow;
import app.home.InitialLoadJob;

import za.h0_2;
import za.m0_2;
import za.p0_2;
import za.x0;

/**
 * profile and server are the very same flows as profileState and serverState, not copies, so a
 * write through either name is seen by both.
 */
public final class ProfileViewModel extends ViewModel {

    public boolean hasLoaded;

    public final AppDatabase prefs;

    public final x0 profileState = m0_2.c(new ProfileUiState());

    public final x0 profile;

    public final x0 serverState;

    public final x0 server;

    public final x0 avatarState;

    public final h0_2 avatar;

    public final x0 isBusyState;

    public final h0_2 isBusy;

    public final x0 sessionState;

    public final h0_2 session;

    public final h0_2 settingsState;

    public final h0_2 combinedProfile;

    public ProfileViewModel(AppDatabase prefs) {
        this.prefs = prefs;
        x0 flowSource = this.profileState;
        this.profile = flowSource;
        x0 flowSource2 = m0_2.c(new UpdateUiState(3));
        this.serverState = flowSource2;
        this.server = flowSource2;
        x0 flowSource3 = m0_2.c(null);
        this.avatarState = flowSource3;
        this.avatar = new h0_2(flowSource3);
        Boolean initialFlag = Boolean.FALSE;
        x0 flowSource4 = m0_2.c(initialFlag);
        this.isBusyState = flowSource4;
        this.isBusy = new h0_2(flowSource4);
        this.sessionState = m0_2.c(null);
        this.session = new h0_2(this.sessionState);
        // settingsState and combinedProfile are held in viewModelScope and read FALSE and null
        // until their sources emit.
        this.settingsState = m0_2.q(prefs.settingsFlow, ViewModelKt.getViewModelScope(this), p0_2.a(2), initialFlag);
        d.j_2 transform = new d.j_2(3, null);
        this.combinedProfile = m0_2.q(new CombinedFlow(flowSource, flowSource, transform, 3), ViewModelKt.getViewModelScope(this), p0_2.a(2), null);

        // Launched last, after every field is assigned, because the job receives this.
        wa.z_2.t(ViewModelKt.getViewModelScope(this), null, null, new InitialLoadJob(this, null, 11), 3);
    }

    public final void refreshAvatar(Context context) {
        wa.z_2.t(ViewModelKt.getViewModelScope(this), null, null, new ab.e_2(this, context, null, 17), 3);
    }
}
