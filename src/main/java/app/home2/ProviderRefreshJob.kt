package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun MediaViewModel.refreshProviders(
    providerUrls: Map<String, FocusRequester>,
    amazonUrl: FocusRequester,
    appleTVUrl: FocusRequester,
    disneyUrl: FocusRequester,
    netflixUrl: FocusRequester,
    skyShowTimeUrl: FocusRequester,
    defaultFlatRateUrl: FocusRequester,
    webFlatRateUrl: FocusRequester,
    searchViewModel: MutableState<*>,
    selectedProvidersState: State<*>,
    availableProvidersState: State<*>,
) {
    // Without a true value nothing runs and hasUnsavedChanges stays as it is. A non-Boolean value
    // throws ClassCastException.
    if (!(searchViewModel.value as Boolean)) return;

    // Warte 100ms
    delay(100)

    val currentTerm = HomeScreenKt.lastSearchTerm;

    if (HomeScreenKt.hasLoaded == true && currentTerm != null) {
        // A term found in the map is checked before the fixed terms.
        if (providerUrls.containsKey(currentTerm)) {
            providerUrls[currentTerm]?.requestFocus();
        } else if (currentTerm == "provider_amazon") {
            amazonUrl.requestFocus();
        } else if (currentTerm == "provider_apple") {
            appleTVUrl.requestFocus();
        } else if (currentTerm == "provider_disney") {
            disneyUrl.requestFocus();
        } else if (currentTerm == "provider_netflix") {
            netflixUrl.requestFocus();
        } else if (currentTerm == "provider_sky") {
            skyShowTimeUrl.requestFocus();
        } else {
            // Unbekannter Term
            defaultFlatRateUrl.requestFocus();
        }

        // The flag is cleared so the same term is applied only once.
        HomeScreenKt.hasLoaded = false;
    } else if ((selectedProvidersState.value as List<*>).isNotEmpty()) {
        defaultFlatRateUrl.requestFocus();
    } else if ((availableProvidersState.value as List<*>).isNotEmpty()) {
        // Fallback
        webFlatRateUrl.requestFocus();
    } else {
        // Kompletter Fallback
        amazonUrl.requestFocus();
    }

    // This is reached on every path that gets past the early return.
    hasUnsavedChanges.value = false;
}
