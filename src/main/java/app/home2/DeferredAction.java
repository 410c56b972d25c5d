/*
 * Packs one of four deferred UI actions into a single no-argument callback, choosing the action by
 * kind and keeping its inputs in the generic primary, secondary, subject and helper fields. Kind 0
 * either ends loading and requests focus or sets a flag. Kind 1 closes the update dialog and then
 * starts the download or opens the install-permission settings. Kind 2 selects a season and the
 * matching item id. Any other kind restarts a StateHolder animation when its endpoints changed.
 * Each constructor fixes which field holds what, and invoke casts the fields back to match; a kind
 * paired with the wrong field layout throws ClassCastException when invoked.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.example.qualario2025.api.JellyfinItem;
import com.example.qualario2025.api.SeasonItem;
import com.example.qualario2025.api.UpdateInfo;

import app.player.UpdateDownloadTask;

import java.util.Iterator;
import java.util.List;

import androidx.compose.animation.core.AnimationSpec;
import animation.StateHolder;
import androidx.compose.animation.core.TargetBasedAnimation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.player2.ProfileViewModel;
import app.player2.UpdateUiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusRequester;
import ui.focus.FocusHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object subject;
    public final Object helper;

    /**
     * Kind 1 constructor for the update dialog's confirm action.
     */
    public DeferredAction(MutableState dialogVisible, State updateState, ProfileViewModel viewModel, Context context) {
        kind = 1;
        this.primary = dialogVisible;
        this.secondary = updateState;
        this.subject = viewModel;
        this.helper = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object subject = this.subject;
        Unit unit = Unit.INSTANCE;
        Object primary = this.primary;
        Object helper = this.helper;
        // Every branch returns Unit; the effects travel only through the states, view models and
        // activities each branch touches.
        switch (kind) {
            case 0:
                {
                    MediaViewModel mediaViewModel = (MediaViewModel) subject;
                    FocusRequester focusHandler = (FocusRequester) helper;
                    State state = (State) secondary;
                    MutableState mutableState = (MutableState) primary;
                    // The value is unboxed here, so a null in state would throw
                    // NullPointerException.
                    if ((Boolean) state.getValue()) {
                        mediaViewModel.setLoading(false);
                        FocusHandler.requestFocus(focusHandler);
                    } else {
                        mutableState.setValue(Boolean.TRUE);
                    }
                    return unit;
                }
            case 1:
                {
                    MutableState dialogVisible = (MutableState) primary;
                    State updateState = (State) secondary;
                    ProfileViewModel viewModel = (ProfileViewModel) subject;
                    Context context = (Context) helper;
                    // The dialog is hidden before the null check, so it closes even when no update
                    // info is present.
                    dialogVisible.setValue(Boolean.FALSE);
                    UpdateInfo updateInfo = ((UpdateUiState) updateState.getValue()).info;
                    if (updateInfo != null) {
                        String downloadUrl = updateInfo.getDownloadUrl();
                        // When installs from this app are not allowed, a status message is set and
                        // the settings screen is opened instead, and no download starts on this
                        // call.
                        if (!context.getPackageManager().canRequestPackageInstalls()) {
                            MutableStateFlow statusMessage = viewModel.statusMessage;
                            statusMessage.setValue("Erlaube 'Unbekannte Quellen' f\u00fcr diese App.");
                            // Opens the system screen that allows installing packages from this app
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not
                            // an Activity, such as an application context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            // The download runs on the IO dispatcher in the view model's scope, so
                            // it is cancelled when the view model is cleared.
                            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateDownloadTask(viewModel, context, downloadUrl, null, 4));
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    SeasonItem season = (SeasonItem) subject;
                    IntState selectedSeason = (IntState) helper;
                    State seasonsState = (MutableState) primary;
                    MutableState selectedId = (MutableState) secondary;
                    int seasonNumber = season.getSeason_number();
                    ((MutableIntState) selectedSeason).setIntValue(seasonNumber);
                    Iterator iterator = ((List) seasonsState.getValue()).iterator();
                    String noId;
                    Object candidate;
                    Integer indexNumber;
                    int wantedSeason;
                    // Finds the first season whose index number matches the clicked season
                    do {
                        boolean hasNext = iterator.hasNext();
                        // noId stays null and is the value written when the loop runs out of
                        // items.
                        noId = null;
                        if (!hasNext) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        indexNumber = ((JellyfinItem) candidate).getIndexNumber();
                        wantedSeason = season.getSeason_number();
                    } while (indexNumber == null || indexNumber.intValue() != wantedSeason);
                    JellyfinItem match = (JellyfinItem) candidate;
                    // With no match, selectedId is set to null rather than left as it was.
                    selectedId.setValue(match != null ? match.getId() : noId);
                    return unit;
                }
            default:
                {
                    StateHolder holder = (StateHolder) helper;
                    AnimationSpec source = (AnimationSpec) primary;
                    Object current = holder.initialValue;
                    Object newInitial = this.subject;
                    // equals is called on newInitial, so subject must not be null for this kind.
                    boolean equals = newInitial.equals(current);
                    Object newTarget = this.secondary;
                    // The animation is rebuilt only when the initial or the target value differs
                    // from what the holder has. Invoking again with the same endpoints leaves a
                    // running animation untouched.
                    if (!equals || !newTarget.equals(holder.targetValue)) {
                        holder.initialValue = newInitial;
                        holder.targetValue = newTarget;
                        holder.animation = new TargetBasedAnimation(source, holder.spec, newInitial, newTarget, null);
                        holder.tracker.running.setValue(Boolean.TRUE);
                        holder.finished = false;
                        holder.started = true;
                    }
                    return unit;
                }
        }
    }

    /**
     * Kind 2 constructor for a season button: the clicked season plus the states it updates.
     */
    public DeferredAction(SeasonItem season, IntState selectedSeason, MutableState seasons, MutableState selectedSeasonId) {
        kind = 2;
        this.subject = season;
        this.helper = selectedSeason;
        this.primary = seasons;
        this.secondary = selectedSeasonId;
    }

    /**
     * General constructor for kind 0 and the animation kind. The argument order is subject,
     * helper, secondary, primary, and each must match the types invoke casts to for that kind.
     */
    public DeferredAction(Object subject, Object helper, Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.helper = helper;
        this.secondary = secondary;
        this.primary = primary;
    }
}
