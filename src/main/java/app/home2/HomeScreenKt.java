package app.home2;

import android.content.Context;

import androidx.lifecycle.m0_2;
import androidx.tv.material3.TextKt;

import b0.x1_2;

import c1.c2_2;
import c1.f1_2;
import c1.i3_2;
import c1.w1_2;

import com.example.qualario2025.api.BackendGenre;
import com.example.qualario2025.api.MovieItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import o2.r0_2;

import r2.h1_2;
import r2.l0_2;

import app.fetch.g1_2;

import data.AppDatabase;
import data.PrefsQuery;

import z0.a1_2;
import z0.v0_2;

import app.home.FetchLambda;
import actions.OpenItemAction;
import app.home.ViewModelCoroutine;
import effects.ScrollEffect;
import focus.DialogRestart;
import focus.HeroItem;
import focus.TextRestart;
import app.player.FlagUtils;
import scroll.ScrollStates;
import app.player2.StreamingViewModel;

/**
 * These are the top-level composables of the home screen. hasLoaded and lastSearchTerm are static,
 * so a single value is shared by every HomeScreen call in the process.
 */
public abstract class HomeScreenKt {
    public static boolean hasLoaded = false;
    public static String lastSearchTerm = null;
    /**
     * lambda_9 and lambda_10 fill two content slots of the dialog built in showConfirmDialog.
     */
    public static final k1.g_2 lambda_1 = new k1.g_2(-1099239793, new a1.a_2(3), false);
    public static final k1.g_2 lambda_2 = new k1.g_2(2130760272, new a1.a_2(4), false);
    public static final k1.g_2 lambda_3 = new k1.g_2(1065793041, new a1.a_2(5), false);
    public static final k1.g_2 lambda_4 = new k1.g_2(825810, new a1.a_2(6), false);
    public static final k1.g_2 lambda_5 = new k1.g_2(-1519713924, new a1.a_2(7), false);
    public static final k1.g_2 lambda_6 = new k1.g_2(1748676276, new a1.a_2(8), false);
    public static final k1.g_2 lambda_7 = new k1.g_2(1196098238, new a1.a_2(9), false);
    public static final k1.g_2 lambda_8 = new k1.g_2(-525904448, new a1.a_2(10), false);
    public static final k1.g_2 lambda_9 = new k1.g_2(2021413317, new b3.y_2(15), false);
    public static final k1.g_2 lambda_10 = new k1.g_2(-987071674, new b3.y_2(16), false);

    /**
     * Draws a spinner while nothing has loaded, otherwise the shelf list, the hero carousel and
     * the exit dialog. mediaViewModel and streamingViewModel are read directly and must not be
     * null.
     */
    public static final void HomeScreen(MediaViewModel mediaViewModel, StreamingViewModel streamingViewModel, k7.a0_2 navController, AppDatabase prefs, long timestamp, c1.p_2 composer, int changed) {
        la.k.e(navController, "navController");
        la.k.e(prefs, "prefs");
        c1.v_2 composerImpl = (c1.v_2) composer;
        composerImpl.e0(291895777);
        // Each parameter gets its own 3-bit group in dirty: mediaViewModel 2/4, streamingViewModel
        // 16/32, navController 128/256, prefs 1024/2048 and timestamp 8192/16384. The higher value
        // of a pair is set when that argument reported changed. So a later test such as dirty &
        // 0x70 == 32 means streamingViewModel changed.
        int dirty = changed | (composerImpl.h(mediaViewModel) ? 4 : 2) | (composerImpl.f(streamingViewModel) ? 32 : 16)
                | (composerImpl.h(navController) ? 256 : 128) | (composerImpl.f(prefs) ? 2048 : 1024)
                | (composerImpl.e(timestamp) ? 16384 : 8192);
        c2_2 scope;
        HomeScreenRestart restart;
        // The mask 0x2493 keeps bit 0 and the lower value of every group. It equals 9362 (0x2492)
        // only when all five arguments set their lower value and bit 0 is clear. In that one case
        // the body is skipped through W, and only the restart at the end is attached.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composerImpl.j(l0_2.b);
            Object listStateSlot = composerImpl.Q();
            c1.h empty = c1.o_2.a;
            if (listStateSlot == empty) {
                // The main list state is looked up by the fixed key "home_main_list" only when its
                // slot is empty. Later passes reuse the stored state.
                listStateSlot = ScrollStates.forKey("home_main_list");
                composerImpl.n0(listStateSlot);
            }
            d0.v_2 listState = (d0.v_2) listStateSlot;
            i3_2 scrollIndexState = c1.w_2.n(mediaViewModel.scrollToIndex, composerImpl);
            Integer scrollIndex = ((Number) scrollIndexState.getValue()).intValue();
            boolean scrollIndexChanged = composerImpl.f(scrollIndexState);
            Object scrollEffect = composerImpl.Q();
            // ScrollEffect is rebuilt when the scroll-index state changes. It is launched with the
            // current index as key, so each new index value reruns it against listState.
            if (scrollIndexChanged || scrollEffect == empty) {
                scrollEffect = new ScrollEffect(listState, scrollIndexState, null, 4);
                composerImpl.n0(scrollEffect);
            }
            c1.w_2.f(composerImpl, scrollIndex, (ka.e_2) scrollEffect);
            d0.v_2 defaultListState = d0.x_2.a(composerImpl);
            boolean defaultListStateChanged = composerImpl.f(defaultListState);
            Object snapLayoutSlot = composerImpl.Q();
            // The snap layout info is built from a separate default list state, not from
            // listState.
            if (defaultListStateChanged || snapLayoutSlot == empty) {
                snapLayoutSlot = new y.b_2(defaultListState);
                composerImpl.n0(snapLayoutSlot);
            }
            y.m_2 snapLayoutInfo = (y.m_2) snapLayoutSlot;
            float snapThreshold = y.l_2.a;
            n3.c_2 density = (n3.c_2) composerImpl.j(h1_2.h);
            t.t_2 decaySpec = g1_2.a(composerImpl);
            boolean flingInputsChanged = composerImpl.f(snapLayoutInfo) | composerImpl.f(decaySpec) | composerImpl.f(density);
            Object flingSlot = composerImpl.Q();
            // The fling object is rebuilt when the layout info, the decay spec or the density
            // changes.
            if (flingInputsChanged || flingSlot == empty) {
                t.a1_2 snapSpec = t.d_2.p(0.0F, 400.0F, null, 5);
                flingSlot = new y.h(snapLayoutInfo, decaySpec, snapSpec);
                composerImpl.n0(flingSlot);
            }
            y.h flingBehavior = (y.h) flingSlot;
            f1_2 featuredState = c1.w_2.n(streamingViewModel.featuredItems, composerImpl);
            f1_2 latestState = c1.w_2.n(streamingViewModel.latestItems, composerImpl);
            i3_2 secondPicksState = c1.w_2.n(streamingViewModel.secondShelfPicks, composerImpl);
            i3_2 firstPicksState = c1.w_2.n(streamingViewModel.firstShelfPicks, composerImpl);
            i3_2 thirdPicksState = c1.w_2.n(streamingViewModel.thirdShelfPicks, composerImpl);
            f1_2 loadingState = c1.w_2.n(streamingViewModel.isLoading, composerImpl);
            i3_2 fourthPicksState = c1.w_2.n(streamingViewModel.fourthShelfPicks, composerImpl);
            i3_2 fifthPicksState = c1.w_2.n(streamingViewModel.fifthShelfPicks, composerImpl);
            f1_2 recommendedState = c1.w_2.n(streamingViewModel.recommendedItems, composerImpl);
            f1_2 focusedShelfState = c1.w_2.n(streamingViewModel.focusedShelf, composerImpl);
            // A null server URL becomes "", so the change checks and effect keys below never see
            // null.
            String serverUrl = (String) c1.w_2.m(prefs.serverUrl, null, null, composerImpl, 48, 2).getValue();
            if (serverUrl == null) {
                serverUrl = "";
            }
            f1_2 focusedIndexState = c1.w_2.n(streamingViewModel.focusedIndex, composerImpl);
            i3_2 fourthShelfState = c1.w_2.n(streamingViewModel.fourthShelfItems, composerImpl);
            i3_2 thirdShelfState = c1.w_2.n(streamingViewModel.thirdShelfItems, composerImpl);
            i3_2 firstShelfState = c1.w_2.n(streamingViewModel.firstShelfItems, composerImpl);
            i3_2 secondShelfState = c1.w_2.n(streamingViewModel.secondShelfItems, composerImpl);
            i3_2 fifthShelfState = c1.w_2.n(streamingViewModel.fifthShelfItems, composerImpl);
            Object backFocusSlot = composerImpl.Q();
            // Each focus target is taken from its slot when present. This hands the same object to
            // the effects, the shelves and the carousel on every pass.
            v1.y_2 backFocus = (v1.y_2) (backFocusSlot == empty ? a5.b_2.o(composerImpl) : backFocusSlot);
            Object firstShelfFocusSlot = composerImpl.Q();
            v1.y_2 firstShelfFocus = (v1.y_2) (firstShelfFocusSlot == empty ? a5.b_2.o(composerImpl) : firstShelfFocusSlot);
            Object secondShelfFocusSlot = composerImpl.Q();
            v1.y_2 secondShelfFocus = (v1.y_2) (secondShelfFocusSlot == empty ? a5.b_2.o(composerImpl) : secondShelfFocusSlot);
            Object thirdShelfFocusSlot = composerImpl.Q();
            v1.y_2 thirdShelfFocus = (v1.y_2) (thirdShelfFocusSlot == empty ? a5.b_2.o(composerImpl) : thirdShelfFocusSlot);
            Object fourthShelfFocusSlot = composerImpl.Q();
            v1.y_2 fourthShelfFocus = (v1.y_2) (fourthShelfFocusSlot == empty ? a5.b_2.o(composerImpl) : fourthShelfFocusSlot);
            Object fifthShelfFocusSlot = composerImpl.Q();
            v1.y_2 fifthShelfFocus = (v1.y_2) (fifthShelfFocusSlot == empty ? a5.b_2.o(composerImpl) : fifthShelfFocusSlot);
            Object headerFocusSlot = composerImpl.Q();
            v1.y_2 headerFocus = (v1.y_2) (headerFocusSlot == empty ? a5.b_2.o(composerImpl) : headerFocusSlot);
            Object featuredFocusSlot = composerImpl.Q();
            v1.y_2 featuredFocus = (v1.y_2) (featuredFocusSlot == empty ? a5.b_2.o(composerImpl) : featuredFocusSlot);
            Object latestFocusSlot = composerImpl.Q();
            v1.y_2 latestFocus = (v1.y_2) (latestFocusSlot == empty ? a5.b_2.o(composerImpl) : latestFocusSlot);
            Object extraFocusSlot = composerImpl.Q();
            v1.y_2 extraFocus = (v1.y_2) (extraFocusSlot == empty ? a5.b_2.o(composerImpl) : extraFocusSlot);
            Object spareFocusSlot = composerImpl.Q();
            v1.y_2 spareFocus = (v1.y_2) (spareFocusSlot == empty ? a5.b_2.o(composerImpl) : spareFocusSlot);
            Object recommendedFocusSlot = composerImpl.Q();
            v1.y_2 recommendedFocus = (v1.y_2) (recommendedFocusSlot == empty ? a5.b_2.o(composerImpl) : recommendedFocusSlot);
            f1_2 resumeState = c1.w_2.n(streamingViewModel.resumeItems, composerImpl);
            Object resumeFocusSlot = composerImpl.Q();
            v1.y_2 resumeFocus = (v1.y_2) (resumeFocusSlot == empty ? a5.b_2.o(composerImpl) : resumeFocusSlot);
            // The exit-dialog and list-focus flags start as false and are created only when their
            // slot is empty. The same holder is then shared with the back handler, the dismiss
            // lambdas and the focus-change callback.
            Object exitDialogSlot = composerImpl.Q();
            if (exitDialogSlot == empty) {
                exitDialogSlot = c1.w_2.z(Boolean.FALSE);
                composerImpl.n0(exitDialogSlot);
            }
            f1_2 showExitDialog = (f1_2) exitDialogSlot;
            Object listFocusSlot = composerImpl.Q();
            if (listFocusSlot == empty) {
                listFocusSlot = c1.w_2.z(Boolean.FALSE);
                composerImpl.n0(listFocusSlot);
            }
            f1_2 listHasFocus = (f1_2) listFocusSlot;
            f1_2 heroVisibleState = c1.w_2.n(mediaViewModel.heroVisible, composerImpl);
            Object scopeSlot = composerImpl.Q();
            if (scopeSlot == empty) {
                scopeSlot = c1.w_2.p(composerImpl);
                composerImpl.n0(scopeSlot);
            }
            wa.x_2 coroutineScope = (wa.x_2) scopeSlot;
            AppDatabase viewModelPrefs = mediaViewModel.prefs;
            // getClass() throws NullPointerException when mediaViewModel.prefs is null, before
            // PrefsQuery is built.
            viewModelPrefs.getClass();
            PrefsQuery prefsQuery = new PrefsQuery(viewModelPrefs, null, 0);
            String storedValue = (String) wa.z_2.x(ba.i_2.i, prefsQuery);
            // A missing stored setting is passed on as "".
            String storedSetting = storedValue == null ? "" : storedValue;
            f1_2 userState = c1.w_2.n(mediaViewModel.userState, composerImpl);
            Object shelfPositionsSlot = composerImpl.Q();
            // The per-section position maps persist across passes in the same way.
            // FocusRestoreEffect and HomeListContent share the same maps.
            Map shelfPositions = (Map) (shelfPositionsSlot == empty ? a5.b_2.n(composerImpl) : shelfPositionsSlot);
            Object featuredPositionsSlot = composerImpl.Q();
            Map featuredPositions = (Map) (featuredPositionsSlot == empty ? a5.b_2.n(composerImpl) : featuredPositionsSlot);
            Object resumePositionsSlot = composerImpl.Q();
            Map resumePositions = (Map) (resumePositionsSlot == empty ? a5.b_2.n(composerImpl) : resumePositionsSlot);
            Object latestPositionsSlot = composerImpl.Q();
            Map latestPositions = (Map) (latestPositionsSlot == empty ? a5.b_2.n(composerImpl) : latestPositionsSlot);
            Object recommendedPositionsSlot = composerImpl.Q();
            Map recommendedPositions = (Map) (recommendedPositionsSlot == empty ? a5.b_2.n(composerImpl) : recommendedPositionsSlot);
            Object lastFocusSlot = composerImpl.Q();
            v1.y_2 lastFocus = (v1.y_2) (lastFocusSlot == empty ? a5.b_2.o(composerImpl) : lastFocusSlot);
            m0_2 contract = new m0_2(22, false);
            boolean scopeOrModelChanged = composerImpl.h(coroutineScope) | composerImpl.h(mediaViewModel);
            int streamingChangedBits = dirty & 0x70;
            // The result handler is rebuilt when the coroutine scope, mediaViewModel,
            // streamingViewModel or serverUrl changes. The launcher made from it is itself one of
            // the inputs checked before rebuilding HomeListContent.
            boolean resultHandlerChanged = scopeOrModelChanged | streamingChangedBits == 32 | composerImpl.f(serverUrl);
            Object resultHandler = composerImpl.Q();
            if (resultHandlerChanged || resultHandler == empty) {
                resultHandler = new LauncherResultHandler(coroutineScope, mediaViewModel, streamingViewModel, serverUrl, 0);
                composerImpl.n0(resultHandler);
            }
            d.n_2 launcher = na.a_2.G(contract, (ka.c_2) resultHandler, composerImpl);
            // The back handler is rebuilt only when heroVisibleState or mediaViewModel changes. It
            // also captures backFocus and showExitDialog, whose slots are created once.
            boolean backHandlerChanged = composerImpl.f(heroVisibleState) | composerImpl.h(mediaViewModel);
            Object backHandler = composerImpl.Q();
            if (backHandlerChanged || backHandler == empty) {
                BackPressHandler handler = new BackPressHandler(mediaViewModel, backFocus, heroVisibleState, showExitDialog, 0);
                composerImpl.n0(handler);
                backHandler = handler;
            }
            zb.g_2.a(false, (ka.a_2) backHandler, composerImpl, 0, 1);
            // This runs before the loading check, so the exit dialog can also appear over the
            // spinner.
            if ((Boolean) showExitDialog.getValue()) {
                composerImpl.c0(-1435788195);
                Object confirmSlot = composerImpl.Q();
                if (confirmSlot == empty) {
                    // The confirm and dismiss callbacks are created once and never rebuilt. The
                    // dismiss one captures the same showExitDialog holder that the back handler
                    // uses.
                    confirmSlot = new c1.h0_2(2);
                    composerImpl.n0(confirmSlot);
                }
                ka.a_2 onConfirm = (ka.a_2) confirmSlot;
                Object dismissSlot = composerImpl.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new FetchLambda(showExitDialog, 5);
                    composerImpl.n0(dismissSlot);
                }
                showConfirmDialog(onConfirm, (ka.a_2) dismissSlot, composerImpl, 54);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1435661343);
                composerImpl.p(false);
            }
            // The load effect is rebuilt when serverUrl or streamingViewModel changes, and it
            // captures listState. It is launched with serverUrl as key, so a new URL value reruns
            // it.
            boolean loadEffectChanged = composerImpl.f(serverUrl) | streamingChangedBits == 32;
            Object loadEffect = composerImpl.Q();
            if (loadEffectChanged || loadEffect == empty) {
                loadEffect = new ViewModelCoroutine(serverUrl, listState, streamingViewModel, null, 5);
                composerImpl.n0(loadEffect);
            }
            c1.w_2.f(composerImpl, serverUrl, (ka.e_2) loadEffect);
            boolean isLoading = (Boolean) loadingState.getValue();
            x1.s0_2 rectangleShape = x1.b0_2.b;
            // The spinner shows only while loading with both the featured and latest lists empty.
            // Once either list has items, the full screen renders even if loading is still true.
            if (isLoading && ((List) featuredState.getValue()).isEmpty() && ((List) latestState.getValue()).isEmpty()) {
                // Nothing to show yet: a centered progress indicator.
                composerImpl.c0(-1435055510);
                q1.p_2 background = v.o_2.f(x1_2.c, x1.t_2.b, rectangleShape);
                r0_2 measurePolicy = b0.p_2.d(q1.c_2.m, false);
                int keyHash = Long.hashCode(composerImpl.T);
                w1_2 locals = composerImpl.l();
                q1.p_2 modifier = q1.a_2.c(composerImpl, background);
                q2.h.c.getClass();
                q2.f_2 nodeFactory = q2.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                c1.w_2.F(composerImpl, measurePolicy, q2.g_2.f);
                c1.w_2.F(composerImpl, locals, q2.g_2.e);
                c1.w_2.w(composerImpl, keyHash, q2.g_2.g);
                c1.w_2.B(composerImpl, q2.g_2.h);
                c1.w_2.F(composerImpl, modifier, q2.g_2.d);
                v0_2.a(x1_2.l(q1.m_2.a, 56), x1.t_2.f, 0.0F, 0L, 0, 0.0F, composerImpl, 54, 60);
                composerImpl.p(true);
                composerImpl.p(false);
                // The spinner path returns early, so it must attach its own restart to the scope.
                // It passes 1 where the normal exit passes 0. Nothing after this point runs while
                // the spinner shows, including the second exit-dialog block.
                scope = composerImpl.t();
                if (scope != null) {
                    restart = new HomeScreenRestart(mediaViewModel, streamingViewModel, navController, prefs, timestamp, changed, 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composerImpl.c0(-1434695135);
            composerImpl.p(false);
            f1_2 restoreFocusState = c1.w_2.n(mediaViewModel.restoreFocus, composerImpl);
            Boolean restoreFocus = (Boolean) restoreFocusState.getValue();
            // getClass() throws NullPointerException if restoreFocus holds null, before the value
            // is used as an effect key.
            restoreFocus.getClass();
            boolean focusEffectChanged = composerImpl.f(restoreFocusState) | composerImpl.h(shelfPositions) | composerImpl.f(focusedShelfState)
                    | composerImpl.f(focusedIndexState) | composerImpl.h(mediaViewModel);
            Object focusEffect = composerImpl.Q();
            if (focusEffectChanged || focusEffect == empty) {
                focusEffect = new FocusRestoreEffect(shelfPositions, firstShelfFocus, secondShelfFocus, thirdShelfFocus, fourthShelfFocus,
                        fifthShelfFocus, lastFocus, headerFocus, mediaViewModel, restoreFocusState, focusedShelfState, focusedIndexState, null);
                composerImpl.n0(focusEffect);
            }
            // The restore effect is keyed on restoreFocus and relaunches each time that flag
            // changes value. The effect object is rebuilt when any state holder it captures
            // changes.
            c1.w_2.f(composerImpl, restoreFocus, (ka.e_2) focusEffect);
            List featuredItems = (List) featuredState.getValue();
            // Each pick is recomputed only when its source list reports changed. Across all other
            // recompositions the chosen item stays fixed.
            boolean secondPicksChanged = composerImpl.f((List) secondPicksState.getValue());
            Object secondPickSlot = composerImpl.Q();
            if (secondPicksChanged || secondPickSlot == empty) {
                List picks = (List) secondPicksState.getValue();
                oa.a_2 randomSource = oa.e_2.i;
                secondPickSlot = (MovieItem) y9.l_2.q0(picks);
                composerImpl.n0(secondPickSlot);
            }
            MovieItem secondPick = (MovieItem) secondPickSlot;
            boolean firstPicksChanged = composerImpl.f((List) firstPicksState.getValue());
            Object firstPickSlot = composerImpl.Q();
            if (firstPicksChanged || firstPickSlot == empty) {
                List picks = (List) firstPicksState.getValue();
                oa.a_2 randomSource = oa.e_2.i;
                firstPickSlot = (MovieItem) y9.l_2.q0(picks);
                composerImpl.n0(firstPickSlot);
            }
            MovieItem firstPick = (MovieItem) firstPickSlot;
            boolean thirdPicksChanged = composerImpl.f((List) thirdPicksState.getValue());
            Object thirdPickSlot = composerImpl.Q();
            if (thirdPicksChanged || thirdPickSlot == empty) {
                List picks = (List) thirdPicksState.getValue();
                oa.a_2 randomSource = oa.e_2.i;
                thirdPickSlot = (MovieItem) y9.l_2.q0(picks);
                composerImpl.n0(thirdPickSlot);
            }
            MovieItem thirdPick = (MovieItem) thirdPickSlot;
            boolean fourthPicksChanged = composerImpl.f((List) fourthPicksState.getValue());
            Object fourthPickSlot = composerImpl.Q();
            if (fourthPicksChanged || fourthPickSlot == empty) {
                List picks = (List) fourthPicksState.getValue();
                oa.a_2 randomSource = oa.e_2.i;
                fourthPickSlot = (MovieItem) y9.l_2.q0(picks);
                composerImpl.n0(fourthPickSlot);
            }
            MovieItem fourthPick = (MovieItem) fourthPickSlot;
            boolean fifthPicksChanged = composerImpl.f((List) fifthPicksState.getValue());
            Object fifthPickSlot = composerImpl.Q();
            if (fifthPicksChanged || fifthPickSlot == empty) {
                List picks = (List) fifthPicksState.getValue();
                oa.a_2 randomSource = oa.e_2.i;
                fifthPickSlot = (MovieItem) y9.l_2.q0(picks);
                composerImpl.n0(fifthPickSlot);
            }
            MovieItem fifthPick = (MovieItem) fifthPickSlot;
            // Backdrops are cached per shelf and re-chosen only when that shelf's list reports
            // changed. A null result from pickBackdropUrl is stored like any other value.
            boolean fourthShelfChanged = composerImpl.f((List) fourthShelfState.getValue());
            Object fourthBackdropSlot = composerImpl.Q();
            if (fourthShelfChanged || fourthBackdropSlot == empty) {
                fourthBackdropSlot = pickBackdropUrl((List) fourthShelfState.getValue());
                composerImpl.n0(fourthBackdropSlot);
            }
            String fourthShelfBackdrop = (String) fourthBackdropSlot;
            boolean thirdShelfChanged = composerImpl.f((List) thirdShelfState.getValue());
            Object thirdBackdropSlot = composerImpl.Q();
            if (thirdShelfChanged || thirdBackdropSlot == empty) {
                thirdBackdropSlot = pickBackdropUrl((List) thirdShelfState.getValue());
                composerImpl.n0(thirdBackdropSlot);
            }
            String thirdShelfBackdrop = (String) thirdBackdropSlot;
            boolean firstShelfChanged = composerImpl.f((List) firstShelfState.getValue());
            Object firstBackdropSlot = composerImpl.Q();
            if (firstShelfChanged || firstBackdropSlot == empty) {
                firstBackdropSlot = pickBackdropUrl((List) firstShelfState.getValue());
                composerImpl.n0(firstBackdropSlot);
            }
            String firstShelfBackdrop = (String) firstBackdropSlot;
            boolean secondShelfChanged = composerImpl.f((List) secondShelfState.getValue());
            Object secondBackdropSlot = composerImpl.Q();
            if (secondShelfChanged || secondBackdropSlot == empty) {
                secondBackdropSlot = pickBackdropUrl((List) secondShelfState.getValue());
                composerImpl.n0(secondBackdropSlot);
            }
            String secondShelfBackdrop = (String) secondBackdropSlot;
            boolean fifthShelfChanged = composerImpl.f((List) fifthShelfState.getValue());
            Object fifthBackdropSlot = composerImpl.Q();
            if (fifthShelfChanged || fifthBackdropSlot == empty) {
                fifthBackdropSlot = pickBackdropUrl((List) fifthShelfState.getValue());
                composerImpl.n0(fifthBackdropSlot);
            }
            String fifthShelfBackdrop = (String) fifthBackdropSlot;
            b0.d0_2 fillMaxSize = x1_2.c;
            long backgroundColor = x1.t_2.b;
            q1.p_2 background = v.o_2.f(fillMaxSize, backgroundColor, rectangleShape);
            r0_2 measurePolicy = b0.p_2.d(q1.c_2.i, false);
            int keyHash = Long.hashCode(composerImpl.T);
            w1_2 locals = composerImpl.l();
            q1.p_2 boxModifier = q1.a_2.c(composerImpl, background);
            q2.h.c.getClass();
            q2.f_2 nodeFactory = q2.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.q0();
            }
            c1.w_2.F(composerImpl, measurePolicy, q2.g_2.f);
            c1.w_2.F(composerImpl, locals, q2.g_2.e);
            c1.w_2.w(composerImpl, keyHash, q2.g_2.g);
            c1.w_2.B(composerImpl, q2.g_2.h);
            c1.w_2.F(composerImpl, boxModifier, q2.g_2.d);
            // The list is hidden and not focusable while the hero overlay covers it.
            q1.p_2 listModifier = v.o_2.o(u1.h.a(v.o_2.f(fillMaxSize, backgroundColor, rectangleShape),
                    ((Boolean) heroVisibleState.getValue()).booleanValue() && !((List) featuredState.getValue()).isEmpty() ? 0.0F : 1.0F),
                    !(Boolean) heroVisibleState.getValue(), null, 2);
            Object focusChangedSlot = composerImpl.Q();
            if (focusChangedSlot == empty) {
                focusChangedSlot = new c1.f_2(1, listHasFocus);
                composerImpl.n0(focusChangedSlot);
            }
            q1.p_2 focusedListModifier = i2.c_2.e(listModifier, (ka.c_2) focusChangedSlot);
            // This check must name every value that HomeListContent captures. A value left out
            // here keeps its old copy inside the cached lambda until some other input changes.
            // timestamp is covered by the (dirty & 0xe000) == 16384 test rather than by a call on
            // the composer.
            boolean contentChanged = composerImpl.f(focusedShelfState) | composerImpl.f(loadingState) | (dirty & 0xe000) == 16384
                    | composerImpl.f(heroVisibleState) | composerImpl.h(coroutineScope) | composerImpl.h(mediaViewModel)
                    | composerImpl.f(storedSetting) | composerImpl.f(serverUrl) | composerImpl.f(userState) | composerImpl.h(launcher)
                    | composerImpl.h(context) | streamingChangedBits == 32 | composerImpl.f(focusedIndexState)
                    | composerImpl.h(navController) | composerImpl.f(featuredState) | composerImpl.h(featuredPositions)
                    | composerImpl.f(resumeState) | composerImpl.h(resumePositions) | composerImpl.f(latestState)
                    | composerImpl.h(latestPositions) | composerImpl.f(recommendedState) | composerImpl.h(recommendedPositions)
                    | composerImpl.f(firstShelfBackdrop) | composerImpl.f(secondShelfBackdrop) | composerImpl.f(thirdShelfBackdrop)
                    | composerImpl.f(fourthShelfBackdrop) | composerImpl.f(fifthShelfBackdrop) | composerImpl.h(firstPick)
                    | composerImpl.h(secondPick) | composerImpl.h(thirdPick) | composerImpl.h(fourthPick) | composerImpl.h(fifthPick)
                    | composerImpl.h(shelfPositions);
            Object listContent = composerImpl.Q();
            if (contentChanged || listContent == empty) {
                HomeListContent content = new HomeListContent(focusedShelfState, loadingState, lastFocus, timestamp, coroutineScope,
                        mediaViewModel, storedSetting, serverUrl, userState, launcher, context, streamingViewModel, heroVisibleState,
                        focusedIndexState, headerFocus, navController, featuredState, featuredFocus, featuredPositions, resumeState,
                        resumeFocus, resumePositions, latestState, latestFocus, latestPositions, recommendedState, recommendedFocus,
                        recommendedPositions, firstShelfFocus, firstShelfBackdrop, secondShelfFocus, secondShelfBackdrop, thirdShelfFocus,
                        thirdShelfBackdrop, fourthShelfFocus, fourthShelfBackdrop, fifthShelfFocus, fifthShelfBackdrop, firstPick,
                        secondPick, thirdPick, fourthPick, fifthPick, shelfPositions);
                composerImpl.n0(content);
                listContent = content;
            }
            android.support.v4.media.session.b_2.C(focusedListModifier, listState, null, null, null, null, false, null,
                    (ka.c_2) listContent, composerImpl, 48, 508);
            // Hero items are rebuilt only when the featured list reports changed.
            boolean featuredChanged = composerImpl.f((List) featuredState.getValue());
            Object heroItemsSlot = composerImpl.Q();
            if (featuredChanged || heroItemsSlot == empty) {
                Iterable source = (List) featuredState.getValue();
                int capacity = y9.m_2.W(source, 10);
                ArrayList arrayList = new ArrayList<>(capacity);
                heroItemsSlot = arrayList;
                // There is one HeroItem per featured movie, in the same order. The image falls
                // back from backdrop to poster to "". A missing year shows "-". A missing
                // overview, IMDb rating or vote average becomes "".
                for (MovieItem movieItem : (Iterable<MovieItem>) source) {
                    String imageUrl = movieItem.getBackdrop_url();
                    if (imageUrl == null) {
                        imageUrl = movieItem.getPoster_url();
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                    }
                    String title = movieItem.getTitle();
                    Integer year = movieItem.getYear();
                    String yearText = year != null ? String.valueOf(year.intValue()) : "-";
                    String overview = movieItem.getOverview();
                    if (overview == null) {
                        overview = "";
                    }
                    String genreText = "";
                    List<BackendGenre> genres = movieItem.getGenres();
                    if (genres != null) {
                        // Genres are joined with ", ", with GenreLabel applied to each entry. A
                        // null list leaves the text as "".
                        genreText = y9.l_2.j0(genres, ", ", null, null, new GenreLabel(5), 30);
                    }
                    String imdb_rating = movieItem.getImdb_rating();
                    if (imdb_rating == null) {
                        imdb_rating = "";
                    }
                    String vote_average = movieItem.getVote_average();
                    arrayList.add(new HeroItem(imageUrl, title, yearText, overview, genreText, imdb_rating, vote_average == null ? "" : vote_average, movieItem.getJellyfin_id()));
                }
                composerImpl.n0(heroItemsSlot);
            }
            List heroItems = (List) heroItemsSlot;
            // This uses the same condition as the list alpha. heroItems holds one entry per
            // featured movie, so it is empty whenever the featured list was empty at the last
            // rebuild.
            if ((Boolean) heroVisibleState.getValue() && !heroItems.isEmpty()) {
                // Each branch opens with c0 under its own key and closes with p(false). New
                // content in either branch must keep that pairing.
                composerImpl.c0(-1547256152);
                boolean modelChanged = composerImpl.h(mediaViewModel);
                Object closeSlot = composerImpl.Q();
                if (modelChanged || closeSlot == empty) {
                    // The close action captures firstShelfFocus and is rebuilt only when
                    // mediaViewModel changes.
                    closeSlot = new c1.h1_2(2, mediaViewModel, firstShelfFocus);
                    composerImpl.n0(closeSlot);
                }
                ka.a_2 onClose = (ka.a_2) closeSlot;
                // The open action is rebuilt when featuredState, mediaViewModel or navController
                // changes.
                boolean openChanged = composerImpl.f(featuredState) | composerImpl.h(mediaViewModel) | composerImpl.h(navController);
                Object openSlot = composerImpl.Q();
                if (openChanged || openSlot == empty) {
                    openSlot = new OpenItemAction(featuredState, mediaViewModel, navController, 2);
                    composerImpl.n0(openSlot);
                }
                ka.c_2 onOpen = (ka.c_2) openSlot;
                p4.c_2 prefKey = AppDatabase.PREF_KEY;
                // Shifting by 6 moves the prefs group (bits 10-12) to bits 4-6 and the timestamp
                // group (bits 13-15) to bits 7-9. This lines them up with the second and third
                // arguments of FeaturedCarousel.
                int shiftedDirty = dirty >> 6;
                FlagUtils.FeaturedCarousel(heroItems, prefs, timestamp, onClose, onOpen, null, composerImpl,
                        shiftedDirty & 0x70 | 0x40 | shiftedDirty & 0x380, 32);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1546622853);
                composerImpl.p(false);
            }
            if ((Boolean) showExitDialog.getValue()) {
                composerImpl.c0(-1546552669);
                Object confirmSlot = composerImpl.Q();
                if (confirmSlot == empty) {
                    confirmSlot = new c1.h0_2(1);
                    composerImpl.n0(confirmSlot);
                }
                ka.a_2 onConfirm = (ka.a_2) confirmSlot;
                Object dismissSlot = composerImpl.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new FetchLambda(showExitDialog, 4);
                    composerImpl.n0(dismissSlot);
                }
                showConfirmDialog(onConfirm, (ka.a_2) dismissSlot, composerImpl, 54);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1546406597);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        scope = composerImpl.t();
        if (scope == null) {
            return;
        }
        restart = new HomeScreenRestart(mediaViewModel, streamingViewModel, navController, prefs, timestamp, changed, 0);
        scope.d = restart;
    }

    // Random backdrop URL among the first 20 items that have one.
    public static final String pickBackdropUrl(List items) {
        Iterable firstItems = y9.l_2.w0(20, items);
        ArrayList withBackdrop = new ArrayList<>();
        for (Object element : firstItems) {
            String backdropUrl = ((MovieItem) element).getBackdrop_url();
            // Null and "" backdrop URLs are both excluded. Items past the first 20 are never
            // considered, even if they have one.
            if (backdropUrl != null && backdropUrl.length() != 0) {
                withBackdrop.add(element);
            }
        }
        oa.a_2 randomSource = oa.e_2.i;
        MovieItem item = (MovieItem) y9.l_2.q0(withBackdrop);
        // The result is null when the list is empty or when none of the first 20 items has a
        // non-empty backdrop URL.
        if (item != null) {
            return item.getBackdrop_url();
        }
        return null;
    }

    /**
     * onConfirm drives one DialogButton and onDismiss another. onDismiss is also passed to the
     * dialog a second time, as its first argument.
     */
    public static final void showConfirmDialog(ka.a_2 onConfirm, ka.a_2 onDismiss, c1.p_2 composer, int changed) {
        la.k.e(onConfirm, "onConfirm");
        la.k.e(onDismiss, "onDismiss");
        c1.v_2 composerImpl = (c1.v_2) composer;
        composerImpl.e0(-1010445959);
        // This uses the same scheme as HomeScreen with two parameters. 0x13 keeps bit 0 plus bits
        // 1 and 4. 18 means both callbacks reported unchanged with bit 0 clear, the only case that
        // skips to W.
        if (composerImpl.T(changed & 1, (changed & 0x13) != 18)) {
            long containerColor = x1.b0_2.e(4279308561L);
            a1_2.a(onDismiss, k1.h.d(1170451393, new DialogButton(onConfirm, 0), composerImpl), null,
                    k1.h.d(-551551293, new DialogButton(onDismiss, 1), composerImpl), lambda_9, lambda_10, null, containerColor,
                    0L, 0L, 0L, 0.0F, null, composerImpl, 102435894, 0, 16020);
        } else {
            composerImpl.W();
        }
        c2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new DialogRestart(changed, 2, onConfirm, onDismiss);
        }
    }

    public static final void showTitle(String text, c1.p_2 composer, int changed) {
        c1.v_2 composerImpl = (c1.v_2) composer;
        composerImpl.e0(1997548958);
        // With one parameter, the mask 3 keeps bits 0 and 1. 2 means text reported unchanged with
        // bit 0 clear, which skips to W.
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            long color = x1.t_2.f;
            TextKt.Text__4IGK_g(text, b0.b_2.w(q1.m_2.a, 32, 0.0F, 0.0F, 12, 6), color, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 438, 0, 131064);
        } else {
            composerImpl.W();
        }
        c2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new TextRestart(changed, 1, text);
        }
    }
}
