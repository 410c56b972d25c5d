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
 * Re-invokes ItemRepository.buildList with the captured arguments. changed is not kept, and the
 * flags are always updateChangedFlags(49).
 */
public final class ListSectionContent implements Function2 {
    public final boolean error;
    public final List items;
    public final FocusRequester focusHandler;
    public final NavHostController success;
    public final long color;
    public final Map primaryMap;

    public ListSectionContent(List list, FocusRequester focusHandler, NavHostController navController, long color, boolean error, Map map, int changed) {
        this.items = list;
        this.focusHandler = focusHandler;
        this.success = navController;
        this.color = color;
        this.error = error;
        this.primaryMap = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ItemRepository.buildList(this.items, this.focusHandler, this.success, this.color, this.error, this.primaryMap, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
