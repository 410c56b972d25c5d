package app.player2;

import androidx.lifecycle.ViewModel;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

import za.m0_2;
import za.x0;

public final class SeriesViewModel extends ViewModel {
    public boolean isLoaded;

    public final x0 itemsState = m0_2.c(y9.q_2.i);
    public final x0 seriesState;
    public final x0 isLoadingFlow;
    public final x0 errorState;

    public SeriesViewModel() {
        y9.q_2 emptyList = y9.q_2.i;
        this.seriesState = m0_2.c(emptyList);
        this.isLoadingFlow = m0_2.c(Boolean.FALSE);
        this.errorState = m0_2.c(null);
        m0_2.c(null);
    }

    // Missing or unparsable dates sort as LocalDateTime.MIN.
    public static final LocalDateTime parseDateTime(SeriesViewModel seriesViewModel, String str) {
        if (str == null || ta.h.a0(str)) {
            LocalDateTime localDateTime = LocalDateTime.MIN;
            return localDateTime;
        }
        // Only text with an offset parses, so a value without an offset throws and becomes MIN
        // too. The offset is dropped, not applied: a time of 10:00+02:00 yields 10:00 local.
        try {
            LocalDateTime localDateTime = OffsetDateTime.parse(str).toLocalDateTime();
            return localDateTime;
        } catch (DateTimeParseException ignored) {
            LocalDateTime localDateTime = LocalDateTime.MIN;
            return localDateTime;
        }
    }
}
