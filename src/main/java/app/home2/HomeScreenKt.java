/*
 * Builds a TV home screen with Jetpack Compose and adds two small composables and one list helper.
 * HomeScreen turns the flows of MediaViewModel, StreamingViewModel and the prefs database into
 * Compose state and remembers focus requesters, position maps, effects and callbacks. It then
 * shows either a centered spinner or a black Box holding a lazy column, an optional featured
 * carousel and an optional exit dialog. Remembered values sit in the composer's slot table and are
 * read back in call order, so the sequence of rememberedValue reads must not change between runs.
 */
package app.home2;

import android.content.Context;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.tv.material3.TextKt;


import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt;
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.navigation.NavHostController;

import com.example.qualario2025.api.BackendGenre;
import com.example.qualario2025.api.MovieItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.layout.MeasurePolicy;


import data.AppDatabase;
import data.PrefsQuery;


import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;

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
import runtime.RuntimeKit;
import graphics.Colors;
import layout.LayoutKit;
import layout.Sizing;
import foundation.Decorations;
import bridge.LazyLists;
import bridge.Material3Calls;
import material.DialogKit;
import coroutines.Blocking;

/**
 * These are the top-level composables of the home screen. focusRestorePending and pendingFocusKey are static,
 * so a single value is shared by every HomeScreen call in the process.
 */
public abstract class HomeScreenKt {
    public static boolean focusRestorePending = false;
    public static String pendingFocusKey = null;
    /**
     * The first argument of each ComposableLambdaImpl is the key the runtime uses to tell lambdas
     * apart, so keys must stay distinct. The false flag makes the lambda untracked; each one wraps
     * a RowTitleLambda built from a constant int, so it captures no composition state.
     */
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(-1099239793, false, new RowTitleLambda(3));
    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(2130760272, false, new RowTitleLambda(4));
    public static final ComposableLambdaImpl lambda_3 = new ComposableLambdaImpl(1065793041, false, new RowTitleLambda(5));
    public static final ComposableLambdaImpl lambda_4 = new ComposableLambdaImpl(825810, false, new RowTitleLambda(6));
    public static final ComposableLambdaImpl lambda_5 = new ComposableLambdaImpl(-1519713924, false, new RowTitleLambda(7));
    public static final ComposableLambdaImpl lambda_6 = new ComposableLambdaImpl(1748676276, false, new RowTitleLambda(8));
    public static final ComposableLambdaImpl lambda_7 = new ComposableLambdaImpl(1196098238, false, new RowTitleLambda(9));
    public static final ComposableLambdaImpl lambda_8 = new ComposableLambdaImpl(-525904448, false, new RowTitleLambda(10));
    /**
     * lambda_9 and lambda_10 are passed to DialogKit.alertDialog by showConfirmDialog as fixed
     * content slots. Because they are static, one instance serves every dialog shown in the
     * process.
     */
    public static final ComposableLambdaImpl lambda_9 = new ComposableLambdaImpl(2021413317, false, new ExitDialogTextLambda(15));
    public static final ComposableLambdaImpl lambda_10 = new ComposableLambdaImpl(-987071674, false, new ExitDialogTextLambda(16));
    // The titles above the rows of the detail page's list (MovieListContent)
    public static final ComposableLambdaImpl firstRowHeader = new ComposableLambdaImpl(1190342751, false, new RowHeader("Jetzt im Kino"));
    public static final ComposableLambdaImpl secondRowHeader = new ComposableLambdaImpl(-1470613216, false, new RowHeader("\u00c4hnliche Filme"));
    public static final ComposableLambdaImpl thirdRowHeader = new ComposableLambdaImpl(163562273, false, new RowHeader("\u00c4hnliche Serien"));
    public static final ComposableLambdaImpl fourthRowHeader = new ComposableLambdaImpl(1797737762, false, new RowHeader("Empfehlungen f\u00fcr dich"));
    public static final ComposableLambdaImpl actionRowHeader = new ComposableLambdaImpl(-863054045, false, new RowHeader("Streaming-Anbieter"));
    public static final ComposableLambdaImpl bannerRowHeader = new ComposableLambdaImpl(771121636, false, new RowHeader("Tipps der Anbieter"));

    /**
     * Recomposes from changed, the bit flags the caller passes for the five arguments, and from
     * the values each flow currently holds. It returns nothing: everything it shows is emitted
     * into the composer, and every path ends by attaching a HomeScreenRestart so the runtime can
     * run the body again on its own.
     */
    public static final void HomeScreen(MediaViewModel mediaViewModel, StreamingViewModel streamingViewModel, NavHostController navController, AppDatabase prefs, long accentColor, Composer composer, int changed) {
        // Only navController and prefs are checked here; a null value makes Intrinsics throw a
        // NullPointerException before any group is opened.
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path out of this method must reach endRestartGroup, which is why the loading
        // branch below closes the group itself before it returns.
        composerImpl.startRestartGroup(291895777);
        // Each parameter gets its own 3-bit group in dirty: mediaViewModel 2/4, streamingViewModel
        // 16/32, navController 128/256, prefs 1024/2048 and accentColor 8192/16384. The higher value
        // of a pair is set when that argument reported changed. So a later test such as dirty &
        // 0x70 == 32 means streamingViewModel changed.
        int dirty = changed | (composerImpl.changedInstance(mediaViewModel) ? 4 : 2) | (composerImpl.changed(streamingViewModel) ? 32 : 16)
                | (composerImpl.changedInstance(navController) ? 256 : 128) | (composerImpl.changed(prefs) ? 2048 : 1024)
                | (composerImpl.changed(accentColor) ? 16384 : 8192);
        ScopeUpdateScope scope;
        HomeScreenRestart restart;
        // The mask 0x2493 keeps bit 0 and the lower value of every group. It equals 9362 (0x2492)
        // only when all five arguments set their lower value and bit 0 is clear. In that one case
        // the body is skipped through skipToGroupEnd, and only the restart at the end is attached.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Read through the composition local, so the context follows the hosting Activity; it
            // is later captured by HomeListContent.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object listStateSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition the slot holds the empty marker, so the state comes from
            // ScrollStates.forKey and is stored. Later runs find it in the slot, and the same
            // LazyListState keeps the list's scroll position across recompositions.
            if (listStateSlot == empty) {
                listStateSlot = ScrollStates.forKey("home_main_list");
                composerImpl.updateRememberedValue(listStateSlot);
            }
            LazyListState listState = (LazyListState) listStateSlot;
            State scrollIndexState = SnapshotStateKt.collectAsState(mediaViewModel.scrollToIndex, null, composerImpl, 0, 1);
            Integer scrollIndex = ((Number) scrollIndexState.getValue()).intValue();
            // changed compares the State object, not the index it holds. The effect is rebuilt
            // only when collectAsState returns a different State, and otherwise it is reused from
            // the slot.
            boolean scrollIndexChanged = composerImpl.changed(scrollIndexState);
            Object scrollEffect = composerImpl.rememberedValue();
            if (scrollIndexChanged || scrollEffect == empty) {
                scrollEffect = new ScrollEffect(listState, scrollIndexState, null, 4);
                composerImpl.updateRememberedValue(scrollEffect);
            }
            // LaunchedEffect is keyed on the index value, so a new index cancels the running
            // ScrollEffect coroutine and starts it again. An equal index leaves the running
            // coroutine alone.
            EffectsKt.LaunchedEffect(scrollIndex, (Function2) scrollEffect, composerImpl, 0);
            LazyListState defaultListState = LazyListStateKt.rememberLazyListState(0, 0, composerImpl, 0, 3);
            boolean defaultListStateChanged = composerImpl.changed(defaultListState);
            Object snapLayoutSlot = composerImpl.rememberedValue();
            if (defaultListStateChanged || snapLayoutSlot == empty) {
                snapLayoutSlot = LazyListSnapLayoutInfoProviderKt.SnapLayoutInfoProvider(defaultListState, SnapPosition.Center.INSTANCE);
                composerImpl.updateRememberedValue(snapLayoutSlot);
            }
            SnapLayoutInfoProvider snapLayoutInfo = (SnapLayoutInfoProvider) snapLayoutSlot;
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            DecayAnimationSpec decaySpec = SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composerImpl, 0);
            boolean flingInputsChanged = composerImpl.changed(snapLayoutInfo) | composerImpl.changed(decaySpec) | composerImpl.changed(density);
            Object flingSlot = composerImpl.rememberedValue();
            if (flingInputsChanged || flingSlot == empty) {
                SpringSpec snapSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, null);
                flingSlot = new SnapFlingBehavior(snapLayoutInfo, decaySpec, snapSpec);
                composerImpl.updateRememberedValue(flingSlot);
            }
            SnapFlingBehavior flingBehavior = (SnapFlingBehavior) flingSlot;
            MutableState featuredState = (MutableState) SnapshotStateKt.collectAsState(streamingViewModel.featuredItems, null, composerImpl, 0, 1);
            MutableState latestState = (MutableState) SnapshotStateKt.collectAsState(streamingViewModel.latestItems, null, composerImpl, 0, 1);
            State secondPicksState = SnapshotStateKt.collectAsState(streamingViewModel.secondShelfPicks, null, composerImpl, 0, 1);
            State firstPicksState = SnapshotStateKt.collectAsState(streamingViewModel.firstShelfPicks, null, composerImpl, 0, 1);
            State thirdPicksState = SnapshotStateKt.collectAsState(streamingViewModel.thirdShelfPicks, null, composerImpl, 0, 1);
            MutableState loadingState = (MutableState) SnapshotStateKt.collectAsState(streamingViewModel.isLoading, null, composerImpl, 0, 1);
            State fourthPicksState = SnapshotStateKt.collectAsState(streamingViewModel.fourthShelfPicks, null, composerImpl, 0, 1);
            State fifthPicksState = SnapshotStateKt.collectAsState(streamingViewModel.fifthShelfPicks, null, composerImpl, 0, 1);
            MutableState recommendedState = (MutableState) SnapshotStateKt.collectAsState(streamingViewModel.recommendedItems, null, composerImpl, 0, 1);
            MutableState focusedShelfState = (MutableState) SnapshotStateKt.collectAsState(streamingViewModel.focusedShelf, null, composerImpl, 0, 1);
            // Unlike the other collectAsState calls, this one passes a null initial value and a
            // different flag set, so the first frame can see null before the flow emits.
            String serverUrl = (String) SnapshotStateKt.collectAsState(prefs.serverUrl, null, null, composerImpl, 48, 2).getValue();
            // Null becomes the empty string so that later changed checks and the LaunchedEffect
            // key always get a String. An empty URL still keys the load effect, and a later real
            // URL restarts it.
            if (serverUrl == null) {
                serverUrl = "";
            }
            MutableState focusedIndexState = (MutableState) SnapshotStateKt.collectAsState(streamingViewModel.focusedIndex, null, composerImpl, 0, 1);
            State fourthShelfState = SnapshotStateKt.collectAsState(streamingViewModel.fourthShelfItems, null, composerImpl, 0, 1);
            State thirdShelfState = SnapshotStateKt.collectAsState(streamingViewModel.thirdShelfItems, null, composerImpl, 0, 1);
            State firstShelfState = SnapshotStateKt.collectAsState(streamingViewModel.firstShelfItems, null, composerImpl, 0, 1);
            State secondShelfState = SnapshotStateKt.collectAsState(streamingViewModel.secondShelfItems, null, composerImpl, 0, 1);
            State fifthShelfState = SnapshotStateKt.collectAsState(streamingViewModel.fifthShelfItems, null, composerImpl, 0, 1);
            // Each focus requester comes from its own slot when one is stored and otherwise from
            // RuntimeKit.rememberFocusRequester. The order of these reads fixes which slot each
            // requester uses, so inserting or swapping one would hand requesters to the wrong
            // rows.
            Object backFocusSlot = composerImpl.rememberedValue();
            FocusRequester backFocus = (FocusRequester) (backFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : backFocusSlot);
            Object firstShelfFocusSlot = composerImpl.rememberedValue();
            FocusRequester firstShelfFocus = (FocusRequester) (firstShelfFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : firstShelfFocusSlot);
            Object secondShelfFocusSlot = composerImpl.rememberedValue();
            FocusRequester secondShelfFocus = (FocusRequester) (secondShelfFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : secondShelfFocusSlot);
            Object thirdShelfFocusSlot = composerImpl.rememberedValue();
            FocusRequester thirdShelfFocus = (FocusRequester) (thirdShelfFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : thirdShelfFocusSlot);
            Object fourthShelfFocusSlot = composerImpl.rememberedValue();
            FocusRequester fourthShelfFocus = (FocusRequester) (fourthShelfFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : fourthShelfFocusSlot);
            Object fifthShelfFocusSlot = composerImpl.rememberedValue();
            FocusRequester fifthShelfFocus = (FocusRequester) (fifthShelfFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : fifthShelfFocusSlot);
            Object headerFocusSlot = composerImpl.rememberedValue();
            FocusRequester headerFocus = (FocusRequester) (headerFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : headerFocusSlot);
            Object featuredFocusSlot = composerImpl.rememberedValue();
            FocusRequester featuredFocus = (FocusRequester) (featuredFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : featuredFocusSlot);
            Object latestFocusSlot = composerImpl.rememberedValue();
            FocusRequester latestFocus = (FocusRequester) (latestFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : latestFocusSlot);
            Object extraFocusSlot = composerImpl.rememberedValue();
            FocusRequester extraFocus = (FocusRequester) (extraFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : extraFocusSlot);
            Object spareFocusSlot = composerImpl.rememberedValue();
            FocusRequester spareFocus = (FocusRequester) (spareFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : spareFocusSlot);
            Object recommendedFocusSlot = composerImpl.rememberedValue();
            FocusRequester recommendedFocus = (FocusRequester) (recommendedFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : recommendedFocusSlot);
            MutableState resumeState = (MutableState) SnapshotStateKt.collectAsState(streamingViewModel.resumeItems, null, composerImpl, 0, 1);
            Object resumeFocusSlot = composerImpl.rememberedValue();
            FocusRequester resumeFocus = (FocusRequester) (resumeFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : resumeFocusSlot);
            Object exitDialogSlot = composerImpl.rememberedValue();
            if (exitDialogSlot == empty) {
                // Both booleans start false and use structural equality, so writing the same value
                // again does not trigger a recomposition.
                exitDialogSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(exitDialogSlot);
            }
            MutableState showExitDialog = (MutableState) exitDialogSlot;
            Object listFocusSlot = composerImpl.rememberedValue();
            if (listFocusSlot == empty) {
                listFocusSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(listFocusSlot);
            }
            MutableState listHasFocus = (MutableState) listFocusSlot;
            MutableState heroVisibleState = (MutableState) SnapshotStateKt.collectAsState(mediaViewModel.heroVisible, null, composerImpl, 0, 1);
            Object scopeSlot = composerImpl.rememberedValue();
            if (scopeSlot == empty) {
                // The scope belongs to the composition: it is created once, kept in the slot, and
                // cancelled when this part of the composition is forgotten. Work launched from it
                // by the result handler or list content stops then too.
                scopeSlot = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            AppDatabase viewModelPrefs = mediaViewModel.prefs;
            // getClass() is a plain null check: if mediaViewModel.prefs is null it throws a
            // NullPointerException here, before PrefsQuery is built.
            viewModelPrefs.getClass();
            PrefsQuery prefsQuery = new PrefsQuery(viewModelPrefs, null, 0);
            // This value is not remembered, so the query runs through Blocking.runBlocking on
            // every execution of this body. A null name becomes the empty string, and that string
            // takes part in the contentChanged check below.
            String storedName = (String) Blocking.runBlocking(EmptyCoroutineContext.INSTANCE, prefsQuery);
            String storedUserName = storedName == null ? "" : storedName;
            MutableState userName = (MutableState) SnapshotStateKt.collectAsState(mediaViewModel.userName, null, composerImpl, 0, 1);
            Object shelfPositionsSlot = composerImpl.rememberedValue();
            // The five maps are separate remembered objects. shelfPositions goes to both
            // FocusRestoreEffect and HomeListContent, so both work on the same map instance.
            Map shelfPositions = (Map) (shelfPositionsSlot == empty ? RuntimeKit.rememberMutableMap(composerImpl) : shelfPositionsSlot);
            Object featuredPositionsSlot = composerImpl.rememberedValue();
            Map featuredPositions = (Map) (featuredPositionsSlot == empty ? RuntimeKit.rememberMutableMap(composerImpl) : featuredPositionsSlot);
            Object resumePositionsSlot = composerImpl.rememberedValue();
            Map resumePositions = (Map) (resumePositionsSlot == empty ? RuntimeKit.rememberMutableMap(composerImpl) : resumePositionsSlot);
            Object latestPositionsSlot = composerImpl.rememberedValue();
            Map latestPositions = (Map) (latestPositionsSlot == empty ? RuntimeKit.rememberMutableMap(composerImpl) : latestPositionsSlot);
            Object recommendedPositionsSlot = composerImpl.rememberedValue();
            Map recommendedPositions = (Map) (recommendedPositionsSlot == empty ? RuntimeKit.rememberMutableMap(composerImpl) : recommendedPositionsSlot);
            Object lastFocusSlot = composerImpl.rememberedValue();
            FocusRequester lastFocus = (FocusRequester) (lastFocusSlot == empty ? RuntimeKit.rememberFocusRequester(composerImpl) : lastFocusSlot);
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            // The result handler is rebuilt when the coroutine scope or the media model changes by
            // identity, when streamingViewModel changed, or when serverUrl changed. For example,
            // with dirty equal to 0x4932 the value of dirty & 0x70 is 0x30, which is 48 and not
            // 32, so streamingViewModel counts as unchanged.
            boolean scopeOrModelChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(mediaViewModel);
            int streamingChangedBits = dirty & 0x70;
            boolean resultHandlerChanged = scopeOrModelChanged | streamingChangedBits == 32 | composerImpl.changed(serverUrl);
            Object resultHandler = composerImpl.rememberedValue();
            if (resultHandlerChanged || resultHandler == empty) {
                resultHandler = new LauncherResultHandler(coroutineScope, mediaViewModel, streamingViewModel, serverUrl, 0);
                composerImpl.updateRememberedValue(resultHandler);
            }
            // rememberLauncherForActivityResult keeps one launcher registered for the composition
            // and passes activity results to whatever handler is current. The launcher is then
            // captured by HomeListContent.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultHandler, composerImpl, 0);
            // BackPressHandler captures mediaViewModel, backFocus, heroVisibleState and
            // showExitDialog. It is rebuilt only when the hero State object or the model instance
            // changes, since the other two come from stable slots.
            boolean backHandlerChanged = composerImpl.changed(heroVisibleState) | composerImpl.changedInstance(mediaViewModel);
            Object backHandler = composerImpl.rememberedValue();
            if (backHandlerChanged || backHandler == empty) {
                BackPressHandler handler = new BackPressHandler(mediaViewModel, backFocus, heroVisibleState, showExitDialog, 0);
                composerImpl.updateRememberedValue(handler);
                backHandler = handler;
            }
            BackHandlerKt.BackHandler(false, (Function0) backHandler, composerImpl, 0, 1);
            // This runs before the loading check, so the exit dialog can also appear over the
            // spinner; once the screen shows, the second exit-dialog block below takes over.
            if ((Boolean) showExitDialog.getValue() && (Boolean) loadingState.getValue()
                    && ((List) featuredState.getValue()).isEmpty() && ((List) latestState.getValue()).isEmpty()) {
                composerImpl.startReplaceGroup(-1435788195);
                Object confirmSlot = composerImpl.rememberedValue();
                if (confirmSlot == empty) {
                    // The confirm and dismiss actions never capture changing values, so they are
                    // built once and reused from their slots for the life of the composition.
                    confirmSlot = new ExitAppAction(2);
                    composerImpl.updateRememberedValue(confirmSlot);
                }
                Function0 onConfirm = (Function0) confirmSlot;
                Object dismissSlot = composerImpl.rememberedValue();
                if (dismissSlot == empty) {
                    // The dismiss action receives showExitDialog, so it can act on the same state
                    // that opens the dialog.
                    dismissSlot = new FetchLambda(showExitDialog, 5);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                showConfirmDialog(onConfirm, (Function0) dismissSlot, composerImpl, 54);
                composerImpl.endReplaceGroup();
            } else {
                // The empty group under a different key keeps both outcomes of the test at the
                // same position in the group structure, so switching between them replaces one
                // group and not the slots that follow.
                composerImpl.startReplaceGroup(-1435661343);
                composerImpl.endReplaceGroup();
            }
            // This uses the same dirty test as the result handler: a changed serverUrl or
            // streamingViewModel rebuilds the ViewModelCoroutine lambda.
            boolean loadEffectChanged = composerImpl.changed(serverUrl) | streamingChangedBits == 32;
            Object loadEffect = composerImpl.rememberedValue();
            if (loadEffectChanged || loadEffect == empty) {
                loadEffect = new ViewModelCoroutine(serverUrl, listState, streamingViewModel, null, 5);
                composerImpl.updateRememberedValue(loadEffect);
            }
            // Keyed only on serverUrl. If the lambda is rebuilt because streamingViewModel changed
            // while the URL stayed the same, the coroutine already running keeps its old lambda
            // and is not restarted.
            EffectsKt.LaunchedEffect(serverUrl, (Function2) loadEffect, composerImpl, 0);
            boolean isLoading = (Boolean) loadingState.getValue();
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            // The spinner needs all three conditions. For example, loading true with three
            // featured items and no latest items shows the list, not the spinner, because data is
            // already there.
            if (isLoading && ((List) featuredState.getValue()).isEmpty() && ((List) latestState.getValue()).isEmpty()) {
                // Nothing to show yet: a centered progress indicator.
                composerImpl.startReplaceGroup(-1435055510);
                Modifier background = Decorations.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Colors.BLACK, rectangleShape);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, background);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // startReusableNode opens the Box's layout node; while inserting a new node is
                // created from the factory, otherwise the existing node is reused. Each setter
                // below then updates that node, and endNode closes it.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // The measure policy, composition locals, key hash and modifier are set on each
                // pass. Their order follows the node calls from the Compose library and should be
                // kept.
                RuntimeKit.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                RuntimeKit.set(composerImpl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                RuntimeKit.setKeyHash(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                RuntimeKit.applyCheck(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                RuntimeKit.set(composerImpl, modifier, ComposeUiNode.Companion.getSetModifier());
                // The indicator is sized to 56 and drawn in white, and it is the only child of the
                // centered Box.
                Material3Calls.circularProgressIndicator(Sizing.size(Modifier.Companion, 56), Colors.WHITE, 0.0F, 0L, 0, 0.0F, composerImpl, 54, 60);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
                // The early return skips the rest of the body, so this branch closes the restart
                // group and attaches its own restart, built with a final argument of 1 where the
                // normal path uses 0.
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new HomeScreenRestart(mediaViewModel, streamingViewModel, navController, prefs, accentColor, changed, 1);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // An empty group marks the non-loading path at the spot the spinner group would take.
            composerImpl.startReplaceGroup(-1434695135);
            composerImpl.endReplaceGroup();
            MutableState restoreFocusState = (MutableState) SnapshotStateKt.collectAsState(mediaViewModel.restoreFocus, null, composerImpl, 0, 1);
            Boolean restoreFocus = (Boolean) restoreFocusState.getValue();
            // getClass() here fails with a NullPointerException if restoreFocus holds null, before
            // the value is used as the effect key.
            restoreFocus.getClass();
            // FocusRestoreEffect is rebuilt when any captured State object, the shelf map or the
            // model instance changes. The LaunchedEffect below restarts only when the restoreFocus
            // value itself flips.
            boolean focusEffectChanged = composerImpl.changed(restoreFocusState) | composerImpl.changedInstance(shelfPositions) | composerImpl.changed(focusedShelfState)
                    | composerImpl.changed(focusedIndexState) | composerImpl.changedInstance(mediaViewModel);
            Object focusEffect = composerImpl.rememberedValue();
            if (focusEffectChanged || focusEffect == empty) {
                focusEffect = new FocusRestoreEffect(shelfPositions, firstShelfFocus, secondShelfFocus, thirdShelfFocus, fourthShelfFocus,
                        fifthShelfFocus, lastFocus, headerFocus, mediaViewModel, restoreFocusState, focusedShelfState, focusedIndexState, null);
                composerImpl.updateRememberedValue(focusEffect);
            }
            EffectsKt.LaunchedEffect(restoreFocus, (Function2) focusEffect, composerImpl, 0);
            List featuredItems = (List) featuredState.getValue();
            // changed compares lists with equals, so an equal list delivered as a new object keeps
            // the earlier pick. Only different content draws a new random item.
            boolean secondPicksChanged = composerImpl.changed((List) secondPicksState.getValue());
            Object secondPickSlot = composerImpl.rememberedValue();
            if (secondPicksChanged || secondPickSlot == empty) {
                List picks = (List) secondPicksState.getValue();
                Random randomSource = Random.Default;
                // randomOrNull returns null for an empty list, so each of the five picks may be
                // null until its shelf flow holds items.
                secondPickSlot = (MovieItem) CollectionsKt.randomOrNull(picks, randomSource);
                composerImpl.updateRememberedValue(secondPickSlot);
            }
            MovieItem secondPick = (MovieItem) secondPickSlot;
            boolean firstPicksChanged = composerImpl.changed((List) firstPicksState.getValue());
            Object firstPickSlot = composerImpl.rememberedValue();
            if (firstPicksChanged || firstPickSlot == empty) {
                List picks = (List) firstPicksState.getValue();
                Random randomSource = Random.Default;
                firstPickSlot = (MovieItem) CollectionsKt.randomOrNull(picks, randomSource);
                composerImpl.updateRememberedValue(firstPickSlot);
            }
            MovieItem firstPick = (MovieItem) firstPickSlot;
            boolean thirdPicksChanged = composerImpl.changed((List) thirdPicksState.getValue());
            Object thirdPickSlot = composerImpl.rememberedValue();
            if (thirdPicksChanged || thirdPickSlot == empty) {
                List picks = (List) thirdPicksState.getValue();
                Random randomSource = Random.Default;
                thirdPickSlot = (MovieItem) CollectionsKt.randomOrNull(picks, randomSource);
                composerImpl.updateRememberedValue(thirdPickSlot);
            }
            MovieItem thirdPick = (MovieItem) thirdPickSlot;
            boolean fourthPicksChanged = composerImpl.changed((List) fourthPicksState.getValue());
            Object fourthPickSlot = composerImpl.rememberedValue();
            if (fourthPicksChanged || fourthPickSlot == empty) {
                List picks = (List) fourthPicksState.getValue();
                Random randomSource = Random.Default;
                fourthPickSlot = (MovieItem) CollectionsKt.randomOrNull(picks, randomSource);
                composerImpl.updateRememberedValue(fourthPickSlot);
            }
            MovieItem fourthPick = (MovieItem) fourthPickSlot;
            boolean fifthPicksChanged = composerImpl.changed((List) fifthPicksState.getValue());
            Object fifthPickSlot = composerImpl.rememberedValue();
            if (fifthPicksChanged || fifthPickSlot == empty) {
                List picks = (List) fifthPicksState.getValue();
                Random randomSource = Random.Default;
                fifthPickSlot = (MovieItem) CollectionsKt.randomOrNull(picks, randomSource);
                composerImpl.updateRememberedValue(fifthPickSlot);
            }
            MovieItem fifthPick = (MovieItem) fifthPickSlot;
            boolean fourthShelfChanged = composerImpl.changed((List) fourthShelfState.getValue());
            Object fourthBackdropSlot = composerImpl.rememberedValue();
            if (fourthShelfChanged || fourthBackdropSlot == empty) {
                // Each shelf's backdrop is drawn once per distinct list and kept in its slot.
                // Without the remember step a new random backdrop would appear on every
                // recomposition.
                fourthBackdropSlot = pickBackdropUrl((List) fourthShelfState.getValue());
                composerImpl.updateRememberedValue(fourthBackdropSlot);
            }
            String fourthShelfBackdrop = (String) fourthBackdropSlot;
            boolean thirdShelfChanged = composerImpl.changed((List) thirdShelfState.getValue());
            Object thirdBackdropSlot = composerImpl.rememberedValue();
            if (thirdShelfChanged || thirdBackdropSlot == empty) {
                thirdBackdropSlot = pickBackdropUrl((List) thirdShelfState.getValue());
                composerImpl.updateRememberedValue(thirdBackdropSlot);
            }
            String thirdShelfBackdrop = (String) thirdBackdropSlot;
            boolean firstShelfChanged = composerImpl.changed((List) firstShelfState.getValue());
            Object firstBackdropSlot = composerImpl.rememberedValue();
            if (firstShelfChanged || firstBackdropSlot == empty) {
                firstBackdropSlot = pickBackdropUrl((List) firstShelfState.getValue());
                composerImpl.updateRememberedValue(firstBackdropSlot);
            }
            String firstShelfBackdrop = (String) firstBackdropSlot;
            boolean secondShelfChanged = composerImpl.changed((List) secondShelfState.getValue());
            Object secondBackdropSlot = composerImpl.rememberedValue();
            if (secondShelfChanged || secondBackdropSlot == empty) {
                secondBackdropSlot = pickBackdropUrl((List) secondShelfState.getValue());
                composerImpl.updateRememberedValue(secondBackdropSlot);
            }
            String secondShelfBackdrop = (String) secondBackdropSlot;
            boolean fifthShelfChanged = composerImpl.changed((List) fifthShelfState.getValue());
            Object fifthBackdropSlot = composerImpl.rememberedValue();
            if (fifthShelfChanged || fifthBackdropSlot == empty) {
                fifthBackdropSlot = pickBackdropUrl((List) fifthShelfState.getValue());
                composerImpl.updateRememberedValue(fifthBackdropSlot);
            }
            String fifthShelfBackdrop = (String) fifthBackdropSlot;
            // The outer Box is full size, black and top-start aligned; the list, carousel and exit
            // dialog below are all its children.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long backgroundColor = Colors.BLACK;
            Modifier background = Decorations.background(fillMaxSize, backgroundColor, rectangleShape);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composerImpl, background);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            RuntimeKit.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            RuntimeKit.set(composerImpl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            RuntimeKit.setKeyHash(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            RuntimeKit.applyCheck(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            RuntimeKit.set(composerImpl, boxModifier, ComposeUiNode.Companion.getSetModifier());
            // The list is hidden and not focusable while the hero overlay covers it.
            Modifier listModifier = Decorations.focusable(AlphaKt.alpha(Decorations.background(fillMaxSize, backgroundColor, rectangleShape),
                    ((Boolean) heroVisibleState.getValue()).booleanValue() && !((List) featuredState.getValue()).isEmpty() ? 0.0F : 1.0F),
                    !(Boolean) heroVisibleState.getValue(), null, 2);
            // HasFocusLambda receives listHasFocus and is created once, so the focus listener
            // keeps the same lambda identity across recompositions.
            Object focusChangedSlot = composerImpl.rememberedValue();
            if (focusChangedSlot == empty) {
                focusChangedSlot = new HasFocusLambda(1, listHasFocus);
                composerImpl.updateRememberedValue(focusChangedSlot);
            }
            // onFocusChanged wraps the modifier that already holds alpha and focusability, so it
            // sees focus changes of the whole list area.
            Modifier focusedListModifier = FocusChangedModifierKt.onFocusChanged(listModifier, (Function1) focusChangedSlot);
            // This check must name every value that HomeListContent captures. A value left out
            // here keeps its old copy inside the cached lambda until some other input changes.
            // accentColor is covered by the (dirty & 0xe000) == 16384 test rather than by a call on
            // the composer.
            boolean contentChanged = composerImpl.changed(focusedShelfState) | composerImpl.changed(loadingState) | (dirty & 0xe000) == 16384
                    | composerImpl.changed(heroVisibleState) | composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(mediaViewModel)
                    | composerImpl.changed(storedUserName) | composerImpl.changed(serverUrl) | composerImpl.changed(userName) | composerImpl.changedInstance(launcher)
                    | composerImpl.changedInstance(context) | streamingChangedBits == 32 | composerImpl.changed(focusedIndexState)
                    | composerImpl.changedInstance(navController) | composerImpl.changed(featuredState) | composerImpl.changedInstance(featuredPositions)
                    | composerImpl.changed(resumeState) | composerImpl.changedInstance(resumePositions) | composerImpl.changed(latestState)
                    | composerImpl.changedInstance(latestPositions) | composerImpl.changed(recommendedState) | composerImpl.changedInstance(recommendedPositions)
                    | composerImpl.changed(firstShelfBackdrop) | composerImpl.changed(secondShelfBackdrop) | composerImpl.changed(thirdShelfBackdrop)
                    | composerImpl.changed(fourthShelfBackdrop) | composerImpl.changed(fifthShelfBackdrop) | composerImpl.changedInstance(firstPick)
                    | composerImpl.changedInstance(secondPick) | composerImpl.changedInstance(thirdPick) | composerImpl.changedInstance(fourthPick) | composerImpl.changedInstance(fifthPick)
                    | composerImpl.changedInstance(shelfPositions);
            Object listContent = composerImpl.rememberedValue();
            if (contentChanged || listContent == empty) {
                HomeListContent content = new HomeListContent(focusedShelfState, loadingState, lastFocus, accentColor, coroutineScope,
                        mediaViewModel, storedUserName, serverUrl, userName, launcher, context, streamingViewModel, heroVisibleState,
                        focusedIndexState, headerFocus, navController, featuredState, featuredFocus, featuredPositions, resumeState,
                        resumeFocus, resumePositions, latestState, latestFocus, latestPositions, recommendedState, recommendedFocus,
                        recommendedPositions, firstShelfFocus, firstShelfBackdrop, secondShelfFocus, secondShelfBackdrop, thirdShelfFocus,
                        thirdShelfBackdrop, fourthShelfFocus, fourthShelfBackdrop, fifthShelfFocus, fifthShelfBackdrop, firstPick,
                        secondPick, thirdPick, fourthPick, fifthPick, shelfPositions);
                composerImpl.updateRememberedValue(content);
                listContent = content;
            }
            // The column uses listState, the same state passed to ScrollEffect and
            // ViewModelCoroutine, so their scrolling moves this list. HomeListContent is the
            // builder that adds the rows.
            LazyLists.lazyColumn(focusedListModifier, listState, null, null, null, null, false, null,
                    (Function1) listContent, composerImpl, 48, 508);
            // Hero items are rebuilt only when the featured list's content changes, compared with
            // equals like the picks above.
            boolean featuredChanged = composerImpl.changed((List) featuredState.getValue());
            Object heroItemsSlot = composerImpl.rememberedValue();
            if (featuredChanged || heroItemsSlot == empty) {
                Iterable source = (List) featuredState.getValue();
                // collectionSizeOrDefault uses the list's size, so the ArrayList gets its final
                // capacity up front; 10 would apply only to an Iterable without a size.
                int capacity = CollectionsKt.collectionSizeOrDefault(source, 10);
                ArrayList arrayList = new ArrayList<>(capacity);
                heroItemsSlot = arrayList;
                for (MovieItem movieItem : (Iterable<MovieItem>) source) {
                    // The image falls back from backdrop to poster to an empty string. For
                    // example, a null backdrop with poster "p" yields "p", and both null yield "".
                    String imageUrl = movieItem.getBackdrop_url();
                    if (imageUrl == null) {
                        imageUrl = movieItem.getPoster_url();
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                    }
                    String title = movieItem.getTitle();
                    Integer year = movieItem.getYear();
                    // A null year shows as "-", while a null overview, rating or vote becomes "".
                    // The title is passed on as it is, null included.
                    String yearText = year != null ? String.valueOf(year.intValue()) : "-";
                    String overview = movieItem.getOverview();
                    if (overview == null) {
                        overview = "";
                    }
                    String genreText = "";
                    List<BackendGenre> genres = movieItem.getGenres();
                    if (genres != null) {
                        // joinToString with limit -1 joins every genre with ", " and no prefix or
                        // suffix, so the "..." truncation text is never used. GenreLabel turns
                        // each genre into its label.
                        genreText = CollectionsKt.joinToString(genres, ", ", "", "", -1, "...", new GenreLabel(5));
                    }
                    String imdb_rating = movieItem.getImdb_rating();
                    if (imdb_rating == null) {
                        imdb_rating = "";
                    }
                    String vote_average = movieItem.getVote_average();
                    arrayList.add(new HeroItem(imageUrl, title, yearText, overview, genreText, imdb_rating, vote_average == null ? "" : vote_average, movieItem.getJellyfin_id()));
                }
                composerImpl.updateRememberedValue(heroItemsSlot);
            }
            List heroItems = (List) heroItemsSlot;
            // This matches the alpha test on the list: while the hero is visible and has items the
            // list is transparent and the carousel is drawn on top. With no hero items the list
            // stays visible, though not focusable.
            if ((Boolean) heroVisibleState.getValue() && !heroItems.isEmpty()) {
                // Each branch opens with startReplaceGroup under its own key and closes with endReplaceGroup. New
                // content in either branch must keep that pairing.
                composerImpl.startReplaceGroup(-1547256152);
                boolean modelChanged = composerImpl.changedInstance(mediaViewModel);
                Object closeSlot = composerImpl.rememberedValue();
                if (modelChanged || closeSlot == empty) {
                    // The close action captures firstShelfFocus and featuredFocus (the first row's) and is
                    // rebuilt only when mediaViewModel changes.
                    closeSlot = new ViewModelLambda(2, mediaViewModel, CollectionsKt.listOf(firstShelfFocus, featuredFocus));
                    composerImpl.updateRememberedValue(closeSlot);
                }
                Function0 onClose = (Function0) closeSlot;
                // The open action captures featuredState itself, not the list, so it reads the
                // current items when invoked, and it is rebuilt only when that State object, the
                // model or the controller changes.
                boolean openChanged = composerImpl.changed(featuredState) | composerImpl.changedInstance(mediaViewModel) | composerImpl.changedInstance(navController);
                Object openSlot = composerImpl.rememberedValue();
                if (openChanged || openSlot == empty) {
                    openSlot = new OpenItemAction(featuredState, mediaViewModel, navController, 2);
                    composerImpl.updateRememberedValue(openSlot);
                }
                Function1 onOpen = (Function1) openSlot;
                // Shifting by 6 moves the prefs group (bits 10-12) to bits 4-6 and the accentColor
                // group (bits 13-15) to bits 7-9. This lines them up with the second and third
                // arguments of FeaturedCarousel.
                int shiftedDirty = dirty >> 6;
                FlagUtils.FeaturedCarousel(heroItems, prefs, accentColor, onClose, onOpen, null, composerImpl,
                        shiftedDirty & 0x70 | 0x40 | shiftedDirty & 0x380, 32);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1546622853);
                composerImpl.endReplaceGroup();
            }
            // At most one exit dialog appears per composition. The earlier block's test is the
            // spinner condition plus showExitDialog, and in that case the method returns before
            // reaching here; otherwise the earlier test is false.
            if ((Boolean) showExitDialog.getValue()) {
                composerImpl.startReplaceGroup(-1546552669);
                Object confirmSlot = composerImpl.rememberedValue();
                if (confirmSlot == empty) {
                    // This confirm action uses ExitAppAction(1), while the loading-state dialog
                    // uses ExitAppAction(2). Each path keeps its own instance in its own slot.
                    confirmSlot = new ExitAppAction(1);
                    composerImpl.updateRememberedValue(confirmSlot);
                }
                Function0 onConfirm = (Function0) confirmSlot;
                Object dismissSlot = composerImpl.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new FetchLambda(showExitDialog, 4);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                showConfirmDialog(onConfirm, (Function0) dismissSlot, composerImpl, 54);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1546406597);
                composerImpl.endReplaceGroup();
            }
            // Closes the outer Box's node opened by startReusableNode above, so every child
            // emitted since then belongs to that Box.
            composerImpl.endNode();
        } else {
            // Taken only when all five arguments reported unchanged and bit 0 was clear. Every
            // remembered slot and child group is kept as it was.
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart gets the caller's changed flags, not dirty, so a restart works out changes
        // afresh against the stored slots.
        restart = new HomeScreenRestart(mediaViewModel, streamingViewModel, navController, prefs, accentColor, changed, 0);
        scope.updateScope(restart);
    }

    // Random backdrop URL among the first 20 items that have one.
    public static final String pickBackdropUrl(List items) {
        // Only the first 20 items are considered; null and empty URLs are skipped. For example,
        // with 30 items where only items 5 and 25 have a backdrop, item 25 lies beyond the cut and
        // item 5's URL is always returned.
        Iterable firstItems = CollectionsKt.take(items, 20);
        ArrayList withBackdrop = new ArrayList<>();
        for (Object element : firstItems) {
            String backdropUrl = ((MovieItem) element).getBackdrop_url();
            if (backdropUrl != null && backdropUrl.length() != 0) {
                withBackdrop.add(element);
            }
        }
        Random randomSource = Random.Default;
        // With no eligible item randomOrNull returns null, and so does the method. HomeScreen
        // calls it only inside remembered slots, so the random choice stays put between
        // recompositions.
        MovieItem item = (MovieItem) CollectionsKt.randomOrNull(withBackdrop, randomSource);
        if (item != null) {
            return item.getBackdrop_url();
        }
        return null;
    }

    /**
     * Shows an alert dialog whose confirm button runs onConfirm and whose dismiss button runs
     * onDismiss. HomeScreen passes flag value 54 for both of its call sites.
     */
    public static final void showConfirmDialog(Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1010445959);
        // This uses the same scheme as HomeScreen with two parameters. 0x13 keeps bit 0 plus bits
        // 1 and 4. 18 means both callbacks reported unchanged with bit 0 clear, the only case that
        // skips to skipToGroupEnd.
        if (composerImpl.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // ColorKt.Color(Long) reads the constant as a packed ARGB value and turns it into the
            // dialog's container color.
            long containerColor = ColorKt.Color(4279308561L);
            // onDismiss is passed as the first argument and also wrapped in the second button
            // lambda. The button lambdas use composableLambda under fixed keys with tracking on,
            // so they keep their identity across recompositions while reading the current
            // callbacks.
            DialogKit.alertDialog(onDismiss, ComposableLambdaKt.composableLambda(composerImpl, 1170451393, true, new DialogButton(onConfirm, 0)), null,
                    ComposableLambdaKt.composableLambda(composerImpl, -551551293, true, new DialogButton(onDismiss, 1)), lambda_9, lambda_10, null, containerColor,
                    0L, 0L, 0L, 0.0F, null, composerImpl, 102435894, 0, 16020);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // DialogRestart stores both callbacks and the original changed flags, so a restart
            // runs this dialog again with the same arguments.
            scope.updateScope(new DialogRestart(changed, 2, onConfirm, onDismiss));
        }
    }

    /**
     * Draws the given text in white with fixed padding through the tv-material3 Text composable.
     * text is not null-checked here.
     */
    public static final void showTitle(String text, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1997548958);
        // With one parameter, the mask 3 keeps bits 0 and 1. 2 means text reported unchanged with
        // bit 0 clear, which skips to skipToGroupEnd.
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            long color = Colors.WHITE;
            // The padding comes from LayoutKit.paddingWithDefaults applied to a plain Modifier, so
            // callers can't pass their own modifier for this title.
            TextKt.Text__4IGK_g(text, LayoutKit.paddingWithDefaults(Modifier.Companion, 32, 0.0F, 0.0F, 12, 6), color, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 438, 0, 131064);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // TextRestart keeps the text and the original flags, so a restart redraws the same
            // title without the caller composing again.
            scope.updateScope(new TextRestart(changed, 1, text));
        }
    }
}
