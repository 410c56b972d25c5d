/*
 * Row content that passes the five stored tips, in order, to DetailRowsKt.TipCards. TipCards drops
 * null entries and shows the rest as cards that open each tip's detail route.
 */
package app.home2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.example.qualario2025.api.MovieItem;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One tip of each of the five providers on the detail page; a missing tip is left out.
 */
public final class BannerRow implements Function3 {
    /**
     * Any of the five may be null; TipCards then shows fewer than five cards.
     */
    public final MovieItem firstBanner;
    public final MovieItem secondBanner;
    public final MovieItem thirdBanner;
    public final MovieItem fourthBanner;
    public final MovieItem fifthBanner;
    public final Map focusMap;
    public final long accentColor;
    public final NavHostController navController;

    public BannerRow(MovieItem firstBanner, MovieItem secondBanner, MovieItem thirdBanner, MovieItem fourthBanner, MovieItem fifthBanner,
            Map focusMap, long accentColor, NavHostController navController) {
        this.firstBanner = firstBanner;
        this.secondBanner = secondBanner;
        this.thirdBanner = thirdBanner;
        this.fourthBanner = fourthBanner;
        this.fifthBanner = fifthBanner;
        this.focusMap = focusMap;
        this.accentColor = accentColor;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Arrays.asList keeps nulls in their places; TipCards does the filtering, so the remaining
        // cards keep their provider order.
        DetailRowsKt.TipCards(Arrays.asList(firstBanner, secondBanner, thirdBanner, fourthBanner, fifthBanner), accentColor, navController,
                (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
