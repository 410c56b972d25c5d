/*
 * Keeps the profile screen's state in MutableStateFlows: profile data, update offer, avatar, busy
 * flag and session. It also keeps a screensaver setting from prefs and a combined profile/update
 * flow, both shared in viewModelScope. The constructor launches an InitialLoadJob of kind 11. load
 * starts an avatar lookup (kind 17) and an update check (kind 18) as BackendLookupTasks, and
 * loadAccount starts a ViewModelCoroutine of kind 18 with the user id and token.
 */
package app.player2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.CombinedFlow;
import data.AppDatabase;

import app.home.InitialLoadJob;
import app.home.ViewModelCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * profile and update are the very same flows as profileState and updateState, not copies, so a
 * write through either name is seen by both.
 */
public final class ProfileViewModel extends ViewModel {

    /**
     * Read by ProfileStateBuilder, which returns null instead of a new state once this is true.
     */
    public boolean hasLoaded;

    public final AppDatabase prefs;

    public final MutableStateFlow<ProfileUiState> profileState = StateFlowKt.MutableStateFlow(new ProfileUiState());

    public final MutableStateFlow profile;

    public final MutableStateFlow updateState;

    public final MutableStateFlow update;

    public final MutableStateFlow avatarState;

    public final StateFlow avatar;

    public final MutableStateFlow isBusyState;

    public final StateFlow isBusy;

    public final MutableStateFlow sessionState;

    public final StateFlow session;

    public final StateFlow settingsState;

    public final StateFlow combinedProfile;

    // The account the backend keeps (ViewModelCoroutine kind 18 loads it into the profile state)
    public final MutableStateFlow<ProfileUiState> uiState;

    public final MutableStateFlow<String> statusMessage = StateFlowKt.MutableStateFlow(null);

    public ProfileViewModel(AppDatabase prefs) {
        this.prefs = prefs;
        MutableStateFlow profileFlow = this.profileState;
        this.profile = profileFlow;
        // uiState is a third name for the same profileState flow, not a copy.
        this.uiState = profileFlow;
        MutableStateFlow updateFlow = StateFlowKt.MutableStateFlow(new UpdateUiState(3));
        this.updateState = updateFlow;
        this.update = updateFlow;
        MutableStateFlow avatarFlow = StateFlowKt.MutableStateFlow(null);
        this.avatarState = avatarFlow;
        // avatar, isBusy and session only reflect writes made to avatarState, isBusyState and
        // sessionState.
        this.avatar = FlowKt.asStateFlow(avatarFlow);
        Boolean initialFlag = Boolean.FALSE;
        MutableStateFlow busyFlow = StateFlowKt.MutableStateFlow(initialFlag);
        this.isBusyState = busyFlow;
        this.isBusy = FlowKt.asStateFlow(busyFlow);
        this.sessionState = StateFlowKt.MutableStateFlow(null);
        this.session = FlowKt.asStateFlow(this.sessionState);
        // Shares prefs.screensaverEnabled with a stop timeout of 0, so collection stops as soon as
        // the last subscriber leaves. The replay expiration is Long.MAX_VALUE, so the cached value
        // never expires. Readers see false until the first value arrives.
        this.settingsState = FlowKt.stateIn(prefs.screensaverEnabled, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), initialFlag);
        ProfileJoinLambda transform = new ProfileJoinLambda(3, null);
        // Combines the latest profile and update states through ProfileJoinLambda under the same
        // WhileSubscribed policy; its value is null until the combined flow emits.
        this.combinedProfile = FlowKt.stateIn(new CombinedFlow(profileFlow, updateFlow, transform, 3), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);

        // Starts the first load as soon as the view model is built.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 11));
    }

    public final void load(Context context) {
        // Both lookups are launched right away and run concurrently, so the avatar request starts
        // first but may finish after the update check.
        refreshAvatar(context);
        checkUpdate(context);
    }

    // Offers a newer version of the app (updateState)
    public final void checkUpdate(Context context) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackendLookupTask(this, context, null, 18));
    }

    public final void loadAccount(String userId, String token) {
        // The ViewModelCoroutine is passed as a Function2 block, with userId and token going into
        // it unchanged.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ViewModelCoroutine(this, userId, token, 18));
    }

    public final void refreshAvatar(Context context) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackendLookupTask(this, context, null, 17));
    }
}
