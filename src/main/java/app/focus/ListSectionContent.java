/*
 * A slot lambda that Compose calls with a Composer and an Integer flag word. It stores the list,
 * focus requester, navigation controller, colour, boolean and focus map, so ItemCards.buildList
 * can run again on recomposition with exactly these values.
 */
package app.focus;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import java.util.List;
import java.util.Map;

/**
 * Re-invokes ItemCards.buildList with the captured arguments. changed is not kept, and the
 * flags are always updateChangedFlags(49).
 */
public final class ListSectionContent implements Function2 {
    /**
     * Passed through unchanged as the boolean argument of ItemCards.buildList.
     */
    public final boolean flag;
    public final List items;
    public final FocusRequester focusHandler;
    public final NavHostController navController;
    public final long color;
    public final Map focusByIndex;

    public ListSectionContent(List list, FocusRequester focusHandler, NavHostController navController, long color, boolean flag, Map focusByIndex, int changed) {
        this.items = list;
        this.focusHandler = focusHandler;
        this.navController = navController;
        this.color = color;
        this.flag = flag;
        this.focusByIndex = focusByIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The composer is the first invoke argument. The second must be an Integer or the cast
        // above throws, but its value is never read.
        ItemCards.buildList(this.items, this.focusHandler, this.navController, this.color, this.flag, this.focusByIndex, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
