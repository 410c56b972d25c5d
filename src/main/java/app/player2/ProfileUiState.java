/*
 * Immutable snapshot of the profile screen: user name, id, server URL, avatar URL, token, the
 * account response and its loading flag. Fields are set only by the constructors. copy$default
 * makes a changed copy in which only the two account fields can differ, and equals, hashCode and
 * toString cover all seven fields.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

import com.example.qualario2025.api.UserAccountResponse;
import util.DataClassParts;

public final class ProfileUiState {
    public final String avatarUrl;
    public final UserAccountResponse accountInfo;
    public final boolean isLoadingAccount;
    public final String serverUrl;
    public final String token;
    public final String userId;
    public final String username;

    public ProfileUiState() {
        // The empty state: every string is empty, there is no account info and it is not loading.
        this("", "", "", "", "", (UserAccountResponse) null, false);
    }

    /**
     * Copies the five string fields unchanged and always takes isLoadingAccount from the argument;
     * accountInfo comes from the argument unless bit 32 of mask is set. For example,
     * copy$default(s, null, true, 32) keeps s.accountInfo and sets only isLoadingAccount to true,
     * while mask 0 would also replace accountInfo with null.
     */
    public static ProfileUiState copy$default(ProfileUiState profileUiState, UserAccountResponse userAccountResponse, boolean isLoadingAccount, int mask) {
        String username = profileUiState.username;
        String userId = profileUiState.userId;
        String serverUrl = profileUiState.serverUrl;
        String avatarUrl = profileUiState.avatarUrl;
        String token = profileUiState.token;
        if ((mask & 32) != 0) {
            userAccountResponse = profileUiState.accountInfo;
        }
        return new ProfileUiState(username, userId, serverUrl, avatarUrl, token, userAccountResponse, isLoadingAccount);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileUiState)) {
            return false;
        }
        ProfileUiState profileUiState = (ProfileUiState) obj;
        // Strings and accountInfo are compared with Intrinsics.areEqual, which treats two nulls as
        // equal, and the flag is compared with ==.
        return Intrinsics.areEqual(this.username, profileUiState.username) && Intrinsics.areEqual(this.userId, profileUiState.userId) && Intrinsics.areEqual(this.serverUrl, profileUiState.serverUrl) && Intrinsics.areEqual(this.avatarUrl, profileUiState.avatarUrl) && Intrinsics.areEqual(this.token, profileUiState.token) && Intrinsics.areEqual(this.accountInfo, profileUiState.accountInfo) && this.isLoadingAccount == profileUiState.isLoadingAccount;
    }

    public final int hashCode() {
        // Folds the five strings left to right with multiplier 31 through DataClassParts.hashStep.
        // It then adds the accountInfo hash (0 when null), multiplies by 31 and adds the flag's
        // hash, so equal states give equal hashes.
        int hash = DataClassParts.hashStep(DataClassParts.hashStep(DataClassParts.hashStep(DataClassParts.hashStep(this.username.hashCode() * 31, 31, this.userId), 31, this.serverUrl), 31, this.avatarUrl), 31, this.token);
        UserAccountResponse userAccountResponse = this.accountInfo;
        return Boolean.hashCode(this.isLoadingAccount) + ((hash + (userAccountResponse == null ? 0 : userAccountResponse.hashCode())) * 31);
    }

    public final String toString() {
        // The first three fields go in through toStringStart and the next two through appendParts;
        // the rest are appended one by one in field order.
        StringBuilder start = DataClassParts.toStringStart("ProfileUiState(username=", this.username, ", userId=", this.userId, ", serverUrl=");
        DataClassParts.appendParts(start, this.serverUrl, ", avatarUrl=", this.avatarUrl, ", token=");
        start.append(this.token);
        start.append(", accountInfo=");
        start.append(this.accountInfo);
        start.append(", isLoadingAccount=");
        start.append(this.isLoadingAccount);
        start.append(")");
        return start.toString();
    }

    public ProfileUiState(String username, String userId, String serverUrl, String avatarUrl, String token, UserAccountResponse userAccountResponse, boolean isLoadingAccount) {
        this.username = username;
        this.userId = userId;
        this.serverUrl = serverUrl;
        this.avatarUrl = avatarUrl;
        this.token = token;
        this.accountInfo = userAccountResponse;
        this.isLoadingAccount = isLoadingAccount;
    }
}
