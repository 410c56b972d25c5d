/*
 * Suspending five-argument lambda (user name, user id, token, server URL, continuation) that maps
 * stored login values to a ProfileUiState for its ProfileViewModel. invoke copies the four strings
 * into a fresh instance and runs invokeSuspend on it at once. That call returns null once the view
 * model has loaded. Otherwise it returns a state whose identity fields come from the arguments and
 * whose account fields come from the current profileState.
 */
package app.player2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileStateBuilder extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public String name;
    public String userId;
    public String token;
    public String serverUrl;
    public final ProfileViewModel owner;

    public ProfileStateBuilder(ProfileViewModel profileViewModel, Continuation continuation) {
        super(5, continuation);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invoke(Object nameArg, Object userIdArg, Object tokenArg, Object serverUrlArg, Object continuationArg) {
        String username = (String) nameArg;
        String userId = (String) userIdArg;
        String token = (String) tokenArg;
        String serverUrl = (String) serverUrlArg;
        Continuation continuation = (Continuation) continuationArg;
        // A fresh instance per call keeps each invocation's four values apart, so calls on the
        // same lambda do not share fields.
        ProfileStateBuilder profileStateBuilder = new ProfileStateBuilder(this.owner, continuation);
        profileStateBuilder.name = username;
        profileStateBuilder.userId = userId;
        profileStateBuilder.token = token;
        profileStateBuilder.serverUrl = serverUrl;
        return profileStateBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String username = this.name;
        String userId = this.userId;
        String token = this.token;
        String serverUrl = this.serverUrl;
        // Rethrows if the resume value carries a failure; the body never suspends, so this is the
        // only use of result.
        ResultKt.throwOnFailure(result);

        ProfileViewModel profileViewModel = this.owner;
        MutableStateFlow profileState = profileViewModel.profileState;

        // Once hasLoaded is set the lambda yields null instead of a new state.
        if (profileViewModel.hasLoaded) {
            return null;
        }

        // The avatar URL is only built when user id, token and server are all present.
        String avatarUrl = (userId == null || StringsKt.isBlank(userId) || token == null || StringsKt.isBlank(token) || serverUrl == null || StringsKt.isBlank(serverUrl)) ? "" : serverUrl + "/Users/" + userId + "/Images/Primary?X-Emby-Token=" + token;
        // Whitespace-only values count as missing, so a userId of spaces gives an empty avatarUrl.
        // With serverUrl S, userId U and token T the URL is
        // S/Users/U/Images/Primary?X-Emby-Token=T. A null name becomes an empty string.
        if (username == null) {
            username = "";
        }
        // Null id, server and token become empty strings. accountInfo and isLoadingAccount are
        // read from the current profileState value, so the result replaces only the identity
        // fields and the avatar URL.
        return new ProfileUiState(username, userId == null ? "" : userId, serverUrl == null ? "" : serverUrl, avatarUrl, token == null ? "" : token, ((ProfileUiState) profileState.getValue()).accountInfo, ((ProfileUiState) profileState.getValue()).isLoadingAccount);
    }
}
