/*
 * Row content that passes five provider buttons, each a FocusRequester paired with its label, to
 * DetailRowsKt.ProviderButtons in order from first to fifth, with the accent color and the
 * navigation controller. Choosing a button there records a provider focus key and pops back to the
 * home route.
 */
package app.home2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

/**
 * The five streaming-provider buttons of the detail page.
 */
public final class ActionRow implements Function3 {
    /**
     * Each requester is attached to its own button, so callers can move focus to one particular
     * provider.
     */
    public final FocusRequester firstFocus;
    /**
     * A packed Color value; a card turns it back into a Color with toULong while it has focus.
     */
    public final long accentColor;
    public final String firstLabel;
    public final NavHostController navController;
    public final FocusRequester secondFocus;
    public final String secondLabel;
    public final FocusRequester thirdFocus;
    public final String thirdLabel;
    public final FocusRequester fourthFocus;
    public final String fourthLabel;
    public final FocusRequester fifthFocus;
    public final String fifthLabel;
    public final int kind;

    public ActionRow(FocusRequester firstFocus, long accentColor, String firstLabel, NavHostController navController, FocusRequester secondFocus,
            String secondLabel, FocusRequester thirdFocus, String thirdLabel, FocusRequester fourthFocus, String fourthLabel,
            FocusRequester fifthFocus, String fifthLabel, int kind) {
        this.firstFocus = firstFocus;
        this.accentColor = accentColor;
        this.firstLabel = firstLabel;
        this.navController = navController;
        this.secondFocus = secondFocus;
        this.secondLabel = secondLabel;
        this.thirdFocus = thirdFocus;
        this.thirdLabel = thirdLabel;
        this.fourthFocus = fourthFocus;
        this.fourthLabel = fourthLabel;
        this.fifthFocus = fifthFocus;
        this.fifthLabel = fifthLabel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The order of the pairs sets the order of the buttons on screen.
        DetailRowsKt.ProviderButtons(CollectionsKt.listOf(new Pair(firstFocus, firstLabel), new Pair(secondFocus, secondLabel),
                new Pair(thirdFocus, thirdLabel), new Pair(fourthFocus, fourthLabel), new Pair(fifthFocus, fifthLabel)), accentColor, navController,
                (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
