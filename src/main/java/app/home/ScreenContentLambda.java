/*
 * Renders one of five composable screen bodies, picked by variant, which each constructor fixes to
 * a value from 0 to 4. The constructors differ only in parameter types and store their arguments
 * in the generic first to fourth fields plus a colour; invoke casts those fields back according to
 * variant. Most branches remember callback objects in the composer's slot table, rebuild them only
 * when the composer reports a changed input, and hand them to shared widgets. Variants 1 to 3
 * honour the skip flags passed as the third argument, while variants 0 and 4 always compose. The
 * receiver argument is never read.
 */
package app.home;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.navigation.NavHostController;

import anim.Animations;

import data.AppDatabase;

import foundation.Decorations;

import graphics.Colors;

import app.home2.MediaViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;


import layout.Arrangements;
import layout.LayoutKit;
import layout.Sizing;

import material.CardKit;
import material.TextKit;

import model.MediaInfo;

import app.player.FlagUtils;
import player.FocusRequestLambda;
import player.FocusStateLambda;
import player.RowItemsLambda;
import player.ToggleLambda;

import runtime.RuntimeKit;

import shapes.Shapes;

import scroll.ScrollStates;


import text.DefaultItemLambda;

import widgets.ActionLambda;
import widgets.KeyEventLambda;
import widgets.ProgressCardContent;
import widgets.Widgets;
import bridge.LazyLists;

public final class ScreenContentLambda implements Function3 {

    // Selects which screen body this instance renders.
    public final int variant;

    /**
     * Its type depends on variant: the item list (0), a focus requester (1), a coroutine scope
     * (2), the actors state (3) or the media info (4).
     */
    public final Object first;

    /**
     * Holds the database (0 and 2), the item map (1), the query state (3) or the focus requester
     * (4).
     */
    public final Object second;

    /**
     * Accent colour that every variant passes to its widgets; variant 4 also uses it for the
     * border of a focused card.
     */
    public final long color;

    /**
     * Holds the navigator (0, 1 and 3), the delay state (2) or the progress value (4).
     */
    public final Object fourth;

    /**
     * Holds the view model (0), the items state (1), the enabled state (2), the actor state (3) or
     * the click callback (4).
     */
    public final Object third;

    /**
     * Variant 3. The argument order differs from the field order, so first is the actors State and
     * fourth is the navigator.
     */
    public ScreenContentLambda(long color, MutableState second, MutableState third, State first, NavHostController fourth) {
        this.variant = 3;
        this.first = first;
        this.second = second;
        this.color = color;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Variant 0: item list, database, view model and navigator for the list screen.
     */
    public ScreenContentLambda(List first, AppDatabase second, long color, MediaViewModel third, NavHostController fourth) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.color = color;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Every branch returns Unit; the real output is what the branch emits into the composer. flags
     * carries the caller's change and force bits, and only variants 1 to 3 read it.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flags) {
        int variant = this.variant;
        Modifier.Companion baseModifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // The composer returns this sentinel from rememberedValue when a slot holds nothing yet;
        // comparing against it is how each remember block detects first-time creation.
        Object empty = Composer.Companion.getEmpty();
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    List list = (List) first;
                    AppDatabase database = (AppDatabase) second;
                    MediaViewModel viewModel = (MediaViewModel) third;
                    NavHostController navigator = (NavHostController) fourth;
                    Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    // Each remember block reads the next slot in turn, so the rememberedValue
                    // calls must run in the same order on every composition, or values land in the
                    // wrong slots. The refresh action depends only on the view model.
                    boolean changed = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new RefreshAction(0, viewModel);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onRefresh = (Function0) remembered;
                    // Non-short-circuit | makes changedInstance run for all three inputs every
                    // time. Each call records its argument in the slot table, so skipping one
                    // would shift every later slot.
                    boolean changedAll = composer.changedInstance(list) | composer.changedInstance(viewModel) | composer.changedInstance(navigator);
                    Object rememberedSelect = composer.rememberedValue();
                    if (changedAll || rememberedSelect == empty) {
                        rememberedSelect = new ItemSelectAction(list, viewModel, navigator, 0);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;
                    FlagUtils.showItemList(list, database, this.color, onRefresh, onSelect, fill, composer, 196672, 0);
                    return unit;
                }
            case 1:
                {
                    FocusRequester focusHandle = (FocusRequester) first;
                    NavHostController navigator = (NavHostController) fourth;
                    Map map = (Map) second;
                    State itemsState = (MutableState) third;
                    int flagBits = (Integer) flags;
                    // shouldRun is false only when bit 0x10 is set and bit 0 is clear. For
                    // example, flags 16 gives 16 != 16, which is false, while 17 or 0 give true.
                    // Passing false with a clear force bit lets the composer skip this body when
                    // skipping is allowed.
                    boolean shouldRun = (flagBits & 0x11) != 16;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    if (composer.shouldExecute(shouldRun, flagBits & 1)) {
                        List items = (List) itemsState.getValue();
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // Created on the first pass and never rebuilt, because it depends on
                            // no input.
                            remembered = new DefaultItemLambda(20);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onItem = (Function1) remembered;
                        // The items are read from the state during this body, so a new list value
                        // in that state leads to recomposition here.
                        Widgets.mediaRow(items, "cine", focusHandle, navigator, this.color, onItem, map, composer, 197040);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    CoroutineScope taskScope = (CoroutineScope) first;
                    AppDatabase database = (AppDatabase) second;
                    State enabledState = (State) third;
                    State delayState = (State) fourth;
                    int flagBits = (Integer) flags;
                    boolean shouldRun = (flagBits & 0x11) != 16;
                    int forceBit = flagBits & 1;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    if (composer.shouldExecute(shouldRun, forceBit)) {
                        // Builds a full-width, rounded, faintly tinted and padded column by hand.
                        // Its measure policy, composition locals, key hash and modifier are
                        // applied to the node opened by startNode, and the column's children are
                        // emitted before endNode.
                        Modifier fullWidth = SizeKt.fillMaxWidth(baseModifier, 1.0F);
                        long baseColor = Colors.PRIMARY_TEXT;
                        Modifier withBackground = Decorations.background(fullWidth, Colors.withAlpha(baseColor, 0.05F), Shapes.rounded(12));
                        float spacing = 20;
                        Modifier padded = LayoutKit.padding(withBackground, spacing);
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // startNode is matched by endNode after the body. A node is created
                        // on the first insertion and reused afterwards.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        RuntimeKit.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        RuntimeKit.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        RuntimeKit.setKeyHash(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        RuntimeKit.applyCheck(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        RuntimeKit.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        TextKit.text("Bildschirmschoner", null, baseColor, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 1597830, 0, 262058);
                        SpacerKt.Spacer(Sizing.height(baseModifier, 6), composer, 0);
                        TextKit.text("Zeigt Hintergrundbilder, wenn keine Eingabe erfolgt. Verhindert das Einbrennen bei OLED TVs.",
                                null, Colors.SECONDARY_TEXT, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966,
                                0, 262122);
                        SpacerKt.Spacer(Sizing.height(baseModifier, spacing), composer, 0);
                        // The enabled flag is read three times from the same state: once for the
                        // label, once for the on/off value and once for the status colour.
                        String statusText = ((Boolean) enabledState.getValue()).booleanValue() ? "Status: \u25cf Aktiviert"
                                : "Status: \u25cb Deaktiviert";
                        boolean enabled = (Boolean) enabledState.getValue();
                        long statusColor = ((Boolean) enabledState.getValue()).booleanValue() ? Colors.ACTIVE : Colors.INACTIVE;
                        float buttonHeight = 40;
                        long fontSize = TextUnitKt.getSp(14);
                        FontWeight weight = new FontWeight(340);
                        // The toggle callback is rebuilt when the scope, the database or the
                        // enabled State object changes. composer.changed compares the State object
                        // itself, not its current Boolean value.
                        boolean changed = composer.changedInstance(taskScope) | composer.changedInstance(database) | composer.changed(enabledState);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ToggleLambda(0, enabledState, taskScope, database);
                            composer.updateRememberedValue(remembered);
                        }
                        Widgets.toggleButton(statusText, enabled, statusColor, null, buttonHeight, weight, fontSize, (Function0) remembered, composer, 1794048, 8);
                        if ((Boolean) enabledState.getValue()) {
                            // Distinct group keys for the enabled and disabled branches let the
                            // composer replace the delay controls as one unit when the flag flips.
                            // The empty group in the else branch keeps the group structure
                            // balanced.
                            composer.startReplaceGroup(-1847977728);
                            SpacerKt.Spacer(Sizing.height(baseModifier, spacing), composer, 0);
                            TextKit.text("Aktivieren nach (Inaktivit\u00e4t):", null, Colors.LABEL_TEXT, TextUnitKt.getSp(14), null, 0L, null,
                                    0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                            float smallSpacing = 10;
                            SpacerKt.Spacer(Sizing.height(baseModifier, smallSpacing), composer, 0);
                            // Delay choices in minutes.
                            List minutes = CollectionsKt.listOf(new Integer[]{1, 2, 5, 10, 15, 30});
                            Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(smallSpacing);
                            boolean delayChanged = composer.changed(delayState);
                            long color = this.color;
                            // The row item builder captures the minute choices, the colour, the
                            // scope, the database and the delay state. A change in any of these
                            // except the constant list rebuilds it.
                            boolean changedAll = delayChanged | composer.changed(color) | composer.changedInstance(taskScope) | composer.changedInstance(database);
                            Object rememberedItems = composer.rememberedValue();
                            if (changedAll || rememberedItems == empty) {
                                RowItemsLambda itemsLambda = new RowItemsLambda(minutes, color, taskScope, database, delayState);
                                composer.updateRememberedValue(itemsLambda);
                                rememberedItems = itemsLambda;
                            }
                            // Most arguments are null or false so the row uses its defaults; only
                            // the spacing arrangement and the item builder are supplied.
                            LazyLists.lazyRow(null, null, null, arrangement, null, null, false, null,
                                    (Function1) rememberedItems, composer, 24576, 495);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1846392078);
                            composer.endReplaceGroup();
                        }
                        // Closes the node opened by startNode. It must run on every executing
                        // pass, whether or not the delay controls were shown.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    State actorsState = (State) first;
                    MutableState queryState = (MutableState) second;
                    NavHostController navigator = (NavHostController) fourth;
                    MutableState actorState = (MutableState) third;
                    int flagBits = (Integer) flags;
                    boolean shouldRun = (flagBits & 0x11) != 16;
                    int forceBit = flagBits & 1;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    if (composer.shouldExecute(shouldRun, forceBit)) {
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // Fetched once under a fixed key and then reused from the slot on
                            // later passes.
                            remembered = ScrollStates.forKey("search_row_actors");
                            composer.updateRememberedValue(remembered);
                        }
                        LazyListState listState = (LazyListState) remembered;
                        Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(16);
                        PaddingValues padding = LayoutKit.paddingValues(2, 60);
                        // The row items are rebuilt when either state, the colour or the navigator
                        // changes. actorState is not compared.
                        boolean changed = composer.changed(actorsState) | composer.changed(queryState);
                        long color = this.color;
                        boolean changedAll = changed | composer.changed(color) | composer.changedInstance(navigator);
                        Object rememberedItems = composer.rememberedValue();
                        if (changedAll || rememberedItems == empty) {
                            RowItemsLambda itemsLambda = new RowItemsLambda(color, queryState, actorState, actorsState, navigator);
                            composer.updateRememberedValue(itemsLambda);
                            rememberedItems = itemsLambda;
                        }
                        // Unlike variant 2's row, this one also gets the remembered list state and
                        // the content padding.
                        LazyLists.lazyRow(null, listState, padding, arrangement, null, null, false, null, (Function1) rememberedItems,
                                composer, 25008, 489);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    MediaInfo info = (MediaInfo) first;
                    FocusRequester focusHandle = (FocusRequester) second;
                    Function0 onClick = (Function0) third;
                    FloatState progress = (FloatState) fourth;
                    // A null media info gives an empty title instead of an exception.
                    String title = info != null ? info.title : "";
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // The focus flag starts false and is updated by the onFocusChanged
                        // callback below; the border colour and the card content read it.
                        remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState focused = (MutableState) remembered;
                    // Animates toward the current progress value with a 250 ms tween and
                    // fast-out-slow-in easing, so jumps in progress are drawn smoothly.
                    State smoothProgress = Animations.animateFloat(progress.getFloatValue(), AnimationSpecKt.tween(250, 2, EasingKt.getFastOutSlowInEasing()), "smoothNextProgress", composer, 3072, 20);
                    Object rememberedEffect = composer.rememberedValue();
                    if (rememberedEffect == empty) {
                        rememberedEffect = new FocusRequestLambda(focusHandle, null, 1);
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    // Keyed on Unit, which never changes, so the focus request runs once when the
                    // card enters composition and is not relaunched on recomposition.
                    EffectsKt.LaunchedEffect(unit, (Function2) rememberedEffect, composer, 0);
                    RoundedCornerShape shape = Shapes.rounded(12);
                    long background = Colors.withAlpha(Colors.BACKGROUND, 0.8F);
                    boolean isFocused = (Boolean) focused.getValue();
                    long color = this.color;
                    // A focused card uses this.color for its border; an unfocused one uses the
                    // primary text colour at 30% alpha. The width is 2 in both cases.
                    BorderStroke border = Decorations.border(isFocused ? color : Colors.withAlpha(Colors.PRIMARY_TEXT, 0.3F), 2);
                    Modifier sized = FocusRequesterModifierKt.focusRequester(Sizing.width(baseModifier, 300), focusHandle);
                    Object rememberedFocus = composer.rememberedValue();
                    if (rememberedFocus == empty) {
                        rememberedFocus = new FocusStateLambda(focused, 7);
                        composer.updateRememberedValue(rememberedFocus);
                    }
                    // The modifier chain is applied in this order: width, focus requester,
                    // focus-change listener, focusable, then the key handler added below.
                    Modifier focusable = Decorations.focusable(FocusChangedModifierKt.onFocusChanged(sized, (Function1) rememberedFocus), false, null, 3);
                    // onClick is compared separately for the key handler and for the click action,
                    // because each remember block owns its own slots. Both are rebuilt when a new
                    // onClick arrives.
                    boolean clickChanged = composer.changed(onClick);
                    Object rememberedKey = composer.rememberedValue();
                    if (clickChanged || rememberedKey == empty) {
                        rememberedKey = new KeyEventLambda(onClick, 15);
                        composer.updateRememberedValue(rememberedKey);
                    }
                    Modifier withKeys = KeyInputModifierKt.onKeyEvent(focusable, (Function1) rememberedKey);
                    boolean clickChangedAgain = composer.changed(onClick);
                    Object rememberedClick = composer.rememberedValue();
                    if (clickChangedAgain || rememberedClick == empty) {
                        rememberedClick = new ActionLambda(onClick, 9);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    CardKit.card((Function0) rememberedClick, withKeys, false, shape, background, 0L, 0.0F, border, null,
                            ComposableLambdaKt.composableLambda(composer, -269621863, true, new ProgressCardContent(smoothProgress, color, title, focused)), composer, 24576, 740);
                    return unit;
                }
        }
    }

    public ScreenContentLambda(MediaInfo first, long color, FocusRequester second, Function0 third, FloatState fourth) {
        this.variant = 4;
        this.first = first;
        this.color = color;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ScreenContentLambda(FocusRequester first, NavHostController fourth, long color, Map second, MutableState third) {
        this.variant = 1;
        this.first = first;
        this.fourth = fourth;
        this.color = color;
        this.second = second;
        this.third = third;
    }

    public ScreenContentLambda(CoroutineScope first, AppDatabase second, State third, State fourth, long color) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.color = color;
    }
}
