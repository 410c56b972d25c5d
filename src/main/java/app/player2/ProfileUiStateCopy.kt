package app.player2

import com.example.qualario2025.api.UserAccountResponse

// Kotlin's copy of the profile state with the names the account load uses
fun ProfileUiState.copy(isLoading: Boolean = isLoadingAccount, accountInfo: UserAccountResponse? = this.accountInfo): ProfileUiState =
    ProfileUiState.`copy$default`(this, accountInfo, isLoading, 0)
