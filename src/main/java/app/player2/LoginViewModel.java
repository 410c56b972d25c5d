/*
 * Runs sign-in by launching a LoginJob in viewModelScope with the user name, password, remember
 * flag and this view model. Through the view model the job can reach api, prefs and the three
 * Compose states. The states start as not signing in, no error message and not logged in.
 */
package app.player2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import data.AppDatabase;
import app.player.LoginJob;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.example.qualario2025.api.JellyfinApi;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LoginViewModel extends ViewModel {
    public final JellyfinApi api;
    public final AppDatabase prefs;
    /**
     * Snapshot states with structural equality, so writing a value equal to the current one does
     * not notify readers.
     */
    public final MutableState isSigningIn = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState errorMessage = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isLoggedIn = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public LoginViewModel(JellyfinApi api, AppDatabase prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    public final void login(String username, String password, boolean rememberLogin) {
        // Every call starts its own job; nothing here blocks a second sign-in while one is
        // running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginJob(username, password, this, rememberLogin, null));
    }
}
