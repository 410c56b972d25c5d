/*
 * Holds series list, loading and error state flows, and loads the series catalogue through an
 * InitialLoadJob of kind 5 in viewModelScope. parseDateTime turns date strings into LocalDateTime
 * values for sorting, and DateCreatedComparator relies on it.
 */
package app.player2;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import app.home.InitialLoadJob;

public final class SeriesViewModel extends ViewModel {
    public boolean isLoaded;

    public final MutableStateFlow itemsState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow seriesState;
    public final MutableStateFlow isLoadingFlow;
    public final MutableStateFlow errorState;

    public SeriesViewModel() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.seriesState = StateFlowKt.MutableStateFlow(emptyList);
        this.isLoadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.errorState = StateFlowKt.MutableStateFlow(null);
        StateFlowKt.MutableStateFlow(null);
    }

    // The series catalogue of the backend, newest first
    public final void load() {
        // Each call launches a new job while earlier ones keep running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null, 5));
    }

    // Missing or unparsable dates sort as LocalDateTime.MIN.
    public static final LocalDateTime parseDateTime(SeriesViewModel seriesViewModel, String str) {
        // The view model argument is not read; null and whitespace-only strings give MIN without
        // parsing.
        if (str == null || StringsKt.isBlank(str)) {
            LocalDateTime localDateTime = LocalDateTime.MIN;
            return localDateTime;
        }
        try {
            // Needs an ISO-8601 date-time with an offset. The offset is dropped and the local
            // clock time kept, so two stamps at different offsets compare by wall time, not by
            // instant. A string without an offset throws and yields MIN.
            LocalDateTime localDateTime = OffsetDateTime.parse(str).toLocalDateTime();
            return localDateTime;
        } catch (DateTimeParseException ignored) {
            LocalDateTime localDateTime = LocalDateTime.MIN;
            return localDateTime;
        }
    }
}
