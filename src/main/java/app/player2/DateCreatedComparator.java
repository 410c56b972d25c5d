/*
 * Orders SeriesItem values by creation date for sorting. It parses each item's date string through
 * SeriesViewModel.parseDateTime with the owning view model and compares the two LocalDateTime
 * results with compareValues.
 */
package app.player2;

import kotlin.comparisons.ComparisonsKt;

import com.example.qualario2025.api.SeriesItem;

import java.time.LocalDateTime;
import java.util.Comparator;

public final class DateCreatedComparator implements Comparator {

    /**
     * Picks the switch branch in compare: 0 has its own case, and every other value takes the
     * default branch.
     */
    public final int order;


    public final SeriesViewModel owner;

    public DateCreatedComparator(SeriesViewModel viewModel, int choice) {
        this.order = choice;
        this.owner = viewModel;
    }

    // Both orders put the newest creation date first.
    @Override
    public final int compare(Object lhs, Object rhs) {
        // The right-hand item is parsed first and passed first, which reverses natural order: when
        // rhs is later than lhs the result is positive, so lhs sorts after rhs. Null, blank or
        // unparsable dates become LocalDateTime.MIN and so sort last. Arguments that are not
        // SeriesItem fail the cast.
        switch (this.order) {
            case 0:
                String str1 = ((SeriesItem) rhs).getDate_created();
                SeriesViewModel viewModel1 = this.owner;
                LocalDateTime time1 = SeriesViewModel.parseDateTime(viewModel1, str1);
                LocalDateTime time2 = SeriesViewModel.parseDateTime(viewModel1, ((SeriesItem) lhs).getDate_created());
                return ComparisonsKt.compareValues(time1, time2);
            default:
                String str2 = ((SeriesItem) rhs).getDate_created();
                SeriesViewModel viewModel2 = this.owner;
                LocalDateTime time3 = SeriesViewModel.parseDateTime(viewModel2, str2);
                LocalDateTime time4 = SeriesViewModel.parseDateTime(viewModel2, ((SeriesItem) lhs).getDate_created());
                return ComparisonsKt.compareValues(time3, time4);
        }
    }
}
