/*
 * Restores focus to a provider entry on the home screen when restorePending is true, after a 100
 * ms pause, then clears hasUnsavedChanges on the view model.
 */
package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun MediaViewModel.refreshProviders(
    focusByTerm: Map<String, FocusRequester>,
    amazonFocus: FocusRequester,
    appleFocus: FocusRequester,
    disneyFocus: FocusRequester,
    netflixFocus: FocusRequester,
    skyFocus: FocusRequester,
    defaultFocus: FocusRequester,
    fallbackFocus: FocusRequester,
    restorePending: MutableState<*>,
    selectedProvidersState: State<*>,
    availableProvidersState: State<*>,
) {
    // The unchecked cast fails if the state holds anything other than a Boolean.
    if (!(restorePending.value as Boolean)) return;

    // Warte 100ms
    delay(100)

    val currentTerm = HomeScreenKt.pendingFocusKey;

    // A pending key is looked up first in focusByTerm, then among the fixed provider keys,
    // otherwise it falls back to the default. Only this branch clears focusRestorePending, so a
    // pending key is used once. With no pending key, focus goes to the default when providers are
    // selected, to the fallback when any are available, and to Amazon otherwise.
    if (HomeScreenKt.focusRestorePending == true && currentTerm != null) {
        if (focusByTerm.containsKey(currentTerm)) {
            focusByTerm[currentTerm]?.requestFocus();
        } else if (currentTerm == "provider_amazon") {
            amazonFocus.requestFocus();
        } else if (currentTerm == "provider_apple") {
            appleFocus.requestFocus();
        } else if (currentTerm == "provider_disney") {
            disneyFocus.requestFocus();
        } else if (currentTerm == "provider_netflix") {
            netflixFocus.requestFocus();
        } else if (currentTerm == "provider_sky") {
            skyFocus.requestFocus();
        } else {
            // Unbekannter Term
            defaultFocus.requestFocus();
        }

        HomeScreenKt.focusRestorePending = false;
    } else if ((selectedProvidersState.value as List<*>).isNotEmpty()) {
        defaultFocus.requestFocus();
    } else if ((availableProvidersState.value as List<*>).isNotEmpty()) {
        // Fallback
        fallbackFocus.requestFocus();
    } else {
        // Kompletter Fallback
        amazonFocus.requestFocus();
    }

    // Reached on every path except the early return.
    hasUnsavedChanges.value = false;
}
