package app.home2

import kotlinx.coroutines.delay

suspend fun MediaViewModel.refreshProviders(
    providerUrls: Map<String, v1.y_2>,
    amazonUrl: v1.y_2,
    appleTVUrl: v1.y_2,
    disneyUrl: v1.y_2,
    netflixUrl: v1.y_2,
    skyShowTimeUrl: v1.y_2,
    defaultFlatRateUrl: v1.y_2,
    webFlatRateUrl: v1.y_2,
    searchViewModel: c1.f1_2,
    selectedProvidersState: c1.i3_2,
    availableProvidersState: c1.i3_2,
) {
    // Without a true value nothing runs and hasUnsavedChanges stays as it is. A non-Boolean value
    // throws ClassCastException.
    if (!(searchViewModel.getValue() as Boolean)) return;

    // Warte 100ms
    delay(100)

    val currentTerm = Home.lastSearchTerm;

    if (Home.hasLoaded == true && currentTerm != null) {
        // A term found in the map is checked before the fixed terms.
        if (providerUrls.containsKey(currentTerm)) {
            providerUrls[currentTerm]?.a();
        } else if (currentTerm == "provider_amazon") {
            amazonUrl.a();
        } else if (currentTerm == "provider_apple") {
            appleTVUrl.a();
        } else if (currentTerm == "provider_disney") {
            disneyUrl.a();
        } else if (currentTerm == "provider_netflix") {
            netflixUrl.a();
        } else if (currentTerm == "provider_sky") {
            skyShowTimeUrl.a();
        } else {
            // Unbekannter Term
            defaultFlatRateUrl.a();
        }

        // The flag is cleared so the same term is applied only once.
        Home.hasLoaded = false;
    } else if ((selectedProvidersState.getValue() as List<*>).isNotEmpty()) {
        defaultFlatRateUrl.a();
    } else if ((availableProvidersState.getValue() as List<*>).isNotEmpty()) {
        // Fallback
        webFlatRateUrl.a();
    } else {
        // Kompletter Fallback
        amazonUrl.a();
    }

    // This is reached on every path that gets past the early return.
    hasUnsavedChanges.value = false;
}
