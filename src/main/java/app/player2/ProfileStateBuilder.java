package app.player2;

import za.x0;

/**
 * Turns name, user id, token and server URL into a ProfileUiState. accountInfo and
 * isLoadingAccount are kept from the owner's current profileState.
 */
public final class ProfileStateBuilder extends da.i_2 implements ka.h {
    public String name;
    public String userId;
    public String token;
    public String serverUrl;
    public final ProfileViewModel owner;

    public ProfileStateBuilder(ProfileViewModel profileViewModel, ba.c_2 continuation) {
        super(5, continuation);
        this.owner = profileViewModel;
    }

    @Override
    public final Object e(Object nameArg, Object userIdArg, Object tokenArg, Object serverUrlArg, Object continuationArg) {
        String username = (String) nameArg;
        String userId = (String) userIdArg;
        String token = (String) tokenArg;
        String serverUrl = (String) serverUrlArg;
        ba.c_2 continuation = (ba.c_2) continuationArg;
        ProfileStateBuilder profileStateBuilder = new ProfileStateBuilder(this.owner, continuation);
        profileStateBuilder.name = username;
        profileStateBuilder.userId = userId;
        profileStateBuilder.token = token;
        profileStateBuilder.serverUrl = serverUrl;
        return profileStateBuilder.invokeSuspend(x9.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String username = this.name;
        String userId = this.userId;
        String token = this.token;
        String serverUrl = this.serverUrl;
        ca.a_2 coroutineSingletons = ca.a_2.COROUTINE_SUSPENDED;
        p3.c_2.S(result);

        ProfileViewModel profileViewModel = this.owner;
        x0 flowSource = profileViewModel.profileState;

        // Once hasLoaded is set, every emission yields null instead of a state, so the consumer
        // must accept null.
        if (profileViewModel.hasLoaded) {
            return null;
        }

        // The avatar URL is only built when user id, token and server are all present.
        String avatarUrl = (userId == null || ta.h.a0(userId) || token == null || ta.h.a0(token) || serverUrl == null || ta.h.a0(serverUrl)) ? "" : serverUrl + "/Users/" + userId + "/Images/Primary?X-Emby-Token=" + token;
        // Example for the URL above: server S, user U and token T give
        // S/Users/U/Images/Primary?X-Emby-Token=T. From here on, null strings become "", so
        // ProfileUiState gets no null string.
        if (username == null) {
            username = "";
        }
        return new ProfileUiState(username, userId == null ? "" : userId, serverUrl == null ? "" : serverUrl, avatarUrl, token == null ? "" : token, ((ProfileUiState) flowSource.getValue()).accountInfo, ((ProfileUiState) flowSource.getValue()).isLoadingAccount);
    }
}
