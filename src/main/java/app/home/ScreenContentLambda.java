package app.home;

import anim.Animations;
import anim.Easings;
import anim.Specs;

import base.UnitResult;

import collections.Lists;

import composables.Lambdas;

import coroutines.TaskScope;

import data.AppDatabase;

import focus.FocusHandle;
import focus.FocusModifiers;

import fonts.FontWeights;

import foundation.Decorations;
import foundation.Stroke;

import functions.Lambda0;
import functions.Lambda1;
import functions.Lambda2;
import functions.Lambda3;

import graphics.Colors;

import app.home2.MediaViewModel;

import input.KeyModifiers;

import java.util.List;
import java.util.Map;

import layout.Arrangements;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.FillModifier;
import layout.LayoutKit;
import layout.PaddingSpec;
import layout.Sizing;
import layout.SpacedArrangement;

import lazy.ListState;

import material.CardKit;
import material.TextKit;

import model.MediaInfo;

import modifier.Alignments;
import modifier.BaseModifier;
import modifier.Modifiers;
import modifier.UiModifier;

import navigation.Navigator;

import node.NodeFactory;
import node.NodeSetters;

import app.player.FlagUtils;
import player.FocusRequestLambda;
import player.FocusStateLambda;
import player.RowItemsLambda;
import player.ToggleLambda;

import runtime.EmptySlot;
import runtime.FloatStateValue;
import runtime.LocalValueMap;
import runtime.MutableStateValue;
import runtime.RuntimeKit;
import runtime.SlotMarkers;
import runtime.StateValue;
import runtime.UiComposerImpl;

import shapes.RoundedShape;
import shapes.Shapes;

import state.ListStates;

import storage.StoreConfig;

import text.DefaultItemLambda;

import typography.Weight;

import units.Units;

import widgets.ActionLambda;
import widgets.KeyEventLambda;
import widgets.ProgressCardContent;
import widgets.Widgets;

/**
 * Shared body for five screen fragments: the constructor used sets variant, and the four Object
 * fields hold different types per variant. invoke casts them back by variant, so a field stored
 * under the wrong constructor fails with ClassCastException at call time.
 */
public final class ScreenContentLambda implements Lambda3 {

    // Selects which screen body this instance renders.
    public final int variant;

    /**
     * Holds the list (0), focus handle (1), task scope (2), actors state (3) or media info (4),
     * depending on variant.
     */
    public final Object first;

    public final Object second;

    public final long color;

    public final Object fourth;

    public final Object third;

    /**
     * Variant 3. Parameter order differs from field order, so that each overload has a distinct
     * type signature; here first is the fourth argument.
     */
    public ScreenContentLambda(long color, MutableStateValue second, MutableStateValue third, StateValue first, Navigator fourth) {
        this.variant = 3;
        this.first = first;
        this.second = second;
        this.color = color;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Variant 0, the item list screen.
     */
    public ScreenContentLambda(List first, AppDatabase second, long color, MediaViewModel third, Navigator fourth) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.color = color;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flags) {
        int variant = this.variant;
        BaseModifier baseModifier = BaseModifier.INSTANCE;
        UnitResult unit = UnitResult.INSTANCE;
        EmptySlot empty = SlotMarkers.EMPTY;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // The default branch serves variant 4.
        switch (variant) {
            case 0:
                {
                    List list = (List) first;
                    AppDatabase database = (AppDatabase) second;
                    MediaViewModel viewModel = (MediaViewModel) third;
                    Navigator navigator = (Navigator) fourth;
                    FillModifier fill = Sizing.FILL_MAX_SIZE;
                    UiComposerImpl composer = (UiComposerImpl) composerArg;
                    // Each rememberedValue call reads the next slot, so these remember blocks must
                    // run in the same order on every pass. A slot is rebuilt when its inputs
                    // change or when it is still empty on the first pass.
                    boolean changed = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ViewModelAction(0, viewModel);
                        composer.updateRememberedValue(remembered);
                    }
                    Lambda0 onAction = (Lambda0) remembered;
                    // Uses | rather than || so every changedInstance call runs even when an
                    // earlier one already reported a change.
                    boolean changedAll = composer.changedInstance(list) | composer.changedInstance(viewModel) | composer.changedInstance(navigator);
                    Object rememberedSelect = composer.rememberedValue();
                    if (changedAll || rememberedSelect == empty) {
                        rememberedSelect = new ItemSelectAction(list, viewModel, navigator, 0);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Lambda1 onSelect = (Lambda1) rememberedSelect;
                    StoreConfig config = AppDatabase.config;
                    FlagUtils.showItemList(list, database, this.color, onAction, onSelect, fill, composer, 196672, 0);
                    return unit;
                }
            case 1:
                {
                    FocusHandle focusHandle = (FocusHandle) first;
                    Navigator navigator = (Navigator) fourth;
                    Map map = (Map) second;
                    StateValue itemsState = (MutableStateValue) third;
                    int flagBits = (Integer) flags;
                    // shouldRun is false only when bit 4 is set and bit 0 is clear. For example,
                    // flags 16 gives false, while 17 or 0 give true.
                    boolean shouldRun = (flagBits & 0x11) != 16;
                    UiComposerImpl composer = (UiComposerImpl) composerArg;
                    if (composer.shouldExecute(flagBits & 1, shouldRun)) {
                        List items = (List) itemsState.getValue();
                        Object remembered = composer.rememberedValue();
                        // No inputs are compared, so the same DefaultItemLambda is kept for as
                        // long as this slot lives.
                        if (remembered == empty) {
                            remembered = new DefaultItemLambda(20);
                            composer.updateRememberedValue(remembered);
                        }
                        Lambda1 onItem = (Lambda1) remembered;
                        Widgets.mediaRow(items, "cine", focusHandle, navigator, this.color, onItem, map, composer, 197040);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    TaskScope taskScope = (TaskScope) first;
                    AppDatabase database = (AppDatabase) second;
                    StateValue enabledState = (StateValue) third;
                    StateValue delayState = (StateValue) fourth;
                    int flagBits = (Integer) flags;
                    boolean shouldRun = (flagBits & 0x11) != 16;
                    int forceBit = flagBits & 1;
                    UiComposerImpl composer = (UiComposerImpl) composerArg;
                    if (composer.shouldExecute(forceBit, shouldRun)) {
                        // Full-width panel: primary text colour at 5% alpha on a 12-radius rounded
                        // shape, with 20 padding inside.
                        UiModifier fullWidth = Sizing.fillWidth(baseModifier, 1.0F);
                        long baseColor = Colors.PRIMARY_TEXT;
                        UiModifier withBackground = Decorations.background(fullWidth, Colors.withAlpha(baseColor, 0.05F), Shapes.rounded(12));
                        float spacing = 20;
                        UiModifier padded = LayoutKit.padding(withBackground, spacing);
                        ColumnMeasurePolicy policy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap locals = composer.currentLocals();
                        UiModifier materialized = Modifiers.materialize(composer, padded);
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        // startNode is matched by endGroup(true) after the body. A node is created
                        // on the first insertion and reused afterwards.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals, key hash and modifier are written to the current
                        // node before any children are emitted.
                        RuntimeKit.set(composer, policy, NodeSetters.SET_MEASURE_POLICY);
                        RuntimeKit.set(composer, locals, NodeSetters.SET_LOCALS);
                        RuntimeKit.setKeyHash(composer, hashCode, NodeSetters.SET_KEY_HASH);
                        RuntimeKit.applyCheck(composer, NodeSetters.NODE_CHECK);
                        RuntimeKit.set(composer, materialized, NodeSetters.SET_MODIFIER);
                        TextKit.text("Bildschirmschoner", null, baseColor, Units.sp(16), FontWeights.HEADING, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 1597830, 0, 262058);
                        LayoutKit.spacer(composer, Sizing.height(baseModifier, 6));
                        TextKit.text("Zeigt Hintergrundbilder, wenn keine Eingabe erfolgt. Verhindert das Einbrennen bei OLED TVs.",
                                null, Colors.SECONDARY_TEXT, Units.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966,
                                0, 262122);
                        LayoutKit.spacer(composer, Sizing.height(baseModifier, spacing));
                        // enabledState is read three times. Label, flag and colour all come from
                        // the value seen during this pass.
                        String statusText = ((Boolean) enabledState.getValue()).booleanValue() ? "Status: \u25cf Aktiviert"
                                : "Status: \u25cb Deaktiviert";
                        boolean enabled = (Boolean) enabledState.getValue();
                        long statusColor = ((Boolean) enabledState.getValue()).booleanValue() ? Colors.ACTIVE : Colors.INACTIVE;
                        float buttonHeight = 40;
                        long fontSize = Units.sp(14);
                        Weight weight = new Weight(340);
                        // The toggle is rebuilt when the scope, the database or the state object
                        // changes. enabledState is compared with changed, not by instance.
                        boolean changed = composer.changedInstance(taskScope) | composer.changedInstance(database) | composer.changed(enabledState);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ToggleLambda(0, enabledState, taskScope, database);
                            composer.updateRememberedValue(remembered);
                        }
                        Widgets.toggleButton(statusText, enabled, statusColor, null, buttonHeight, weight, fontSize, (Lambda0) remembered, composer, 1794048, 8);
                        // Each branch opens its own replace group with a distinct key, so
                        // switching between enabled and disabled swaps the slot contents. The
                        // empty branch still opens and closes a group to keep the group structure
                        // balanced.
                        if ((Boolean) enabledState.getValue()) {
                            composer.startReplaceGroup(-1847977728);
                            LayoutKit.spacer(composer, Sizing.height(baseModifier, spacing));
                            TextKit.text("Aktivieren nach (Inaktivit\u00e4t):", null, Colors.LABEL_TEXT, Units.sp(14), null, 0L, null,
                                    0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                            float smallSpacing = 10;
                            LayoutKit.spacer(composer, Sizing.height(baseModifier, smallSpacing));
                            // Delay choices in minutes.
                            List minutes = Lists.listOf(new Integer[]{1, 2, 5, 10, 15, 30});
                            SpacedArrangement arrangement = Arrangements.spacedBy(smallSpacing);
                            boolean delayChanged = composer.changed(delayState);
                            long color = this.color;
                            // color is compared by value. A new colour rebuilds the row items even
                            // when the states are unchanged.
                            boolean changedAll = delayChanged | composer.changedValue(color) | composer.changedInstance(taskScope) | composer.changedInstance(database);
                            Object rememberedItems = composer.rememberedValue();
                            if (changedAll || rememberedItems == empty) {
                                RowItemsLambda itemsLambda = new RowItemsLambda(minutes, color, taskScope, database, delayState);
                                composer.updateRememberedValue(itemsLambda);
                                rememberedItems = itemsLambda;
                            }
                            android.support.v4.media.session.b_2.D(null, null, null, arrangement, null, null, false, null,
                                    (Lambda1) rememberedItems, composer, 24576, 495);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1846392078);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    StateValue actorsState = (StateValue) first;
                    MutableStateValue primaryState = (MutableStateValue) second;
                    Navigator navigator = (Navigator) fourth;
                    MutableStateValue secondaryState = (MutableStateValue) third;
                    int flagBits = (Integer) flags;
                    boolean shouldRun = (flagBits & 0x11) != 16;
                    int forceBit = flagBits & 1;
                    UiComposerImpl composer = (UiComposerImpl) composerArg;
                    if (composer.shouldExecute(forceBit, shouldRun)) {
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // Remembered with no inputs, so the list state keyed
                            // "search_row_actors" keeps its position across recompositions.
                            remembered = ListStates.forKey("search_row_actors");
                            composer.updateRememberedValue(remembered);
                        }
                        ListState listState = (ListState) remembered;
                        SpacedArrangement arrangement = Arrangements.spacedBy(16);
                        PaddingSpec padding = LayoutKit.paddingValues(2, 60);
                        // The row items are rebuilt when either state, the colour or the navigator
                        // changes. secondaryState is not compared.
                        boolean changed = composer.changed(actorsState) | composer.changed(primaryState);
                        long color = this.color;
                        boolean changedAll = changed | composer.changedValue(color) | composer.changedInstance(navigator);
                        Object rememberedItems = composer.rememberedValue();
                        if (changedAll || rememberedItems == empty) {
                            RowItemsLambda itemsLambda = new RowItemsLambda(color, primaryState, secondaryState, actorsState, navigator);
                            composer.updateRememberedValue(itemsLambda);
                            rememberedItems = itemsLambda;
                        }
                        android.support.v4.media.session.b_2.D(null, listState, padding, arrangement, null, null, false, null, (Lambda1) rememberedItems,
                                composer, 25008, 489);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    MediaInfo info = (MediaInfo) first;
                    FocusHandle focusHandle = (FocusHandle) second;
                    Lambda0 onClick = (Lambda0) third;
                    FloatStateValue progress = (FloatStateValue) fourth;
                    // A null info shows an empty title instead of failing.
                    String title = info != null ? info.title : "";
                    UiComposerImpl composer = (UiComposerImpl) composerArg;
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Focus flag starts false. FocusStateLambda updates it, and it picks the
                        // border colour and is passed to the card content.
                        remembered = RuntimeKit.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(remembered);
                    }
                    MutableStateValue focused = (MutableStateValue) remembered;
                    // Animates toward the current progress over 250 ms with the standard easing,
                    // so progress jumps are shown smoothly.
                    StateValue smoothProgress = Animations.animateFloat(progress.getFloatValue(), Specs.tween(250, 2, Easings.STANDARD), "smoothNextProgress", composer, 3072, 20);
                    Object rememberedEffect = composer.rememberedValue();
                    if (rememberedEffect == empty) {
                        rememberedEffect = new FocusRequestLambda(focusHandle, null, 1);
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    // Keyed on the constant unit, so the effect starts once when the card enters
                    // composition and is not restarted on recomposition.
                    RuntimeKit.launchedEffect(composer, unit, (Lambda2) rememberedEffect);
                    RoundedShape shape = Shapes.rounded(12);
                    long background = Colors.withAlpha(Colors.BACKGROUND, 0.8F);
                    boolean isFocused = (Boolean) focused.getValue();
                    long color = this.color;
                    // The border uses the accent colour when focused, otherwise primary text at
                    // 30% alpha. Its width is 2.
                    Stroke border = Decorations.border(isFocused ? color : Colors.withAlpha(Colors.PRIMARY_TEXT, 0.3F), 2);
                    UiModifier sized = FocusModifiers.withRequester(Sizing.width(baseModifier, 300), focusHandle);
                    Object rememberedFocus = composer.rememberedValue();
                    if (rememberedFocus == empty) {
                        rememberedFocus = new FocusStateLambda(focused, 7);
                        composer.updateRememberedValue(rememberedFocus);
                    }
                    UiModifier focusable = Decorations.focusable(FocusModifiers.onFocusChange(sized, (Lambda1) rememberedFocus), false, null, 3);
                    // onClick is compared twice because the key handler and the click action each
                    // own a slot. Each slot is rebuilt on its own check.
                    boolean clickChanged = composer.changed(onClick);
                    Object rememberedKey = composer.rememberedValue();
                    if (clickChanged || rememberedKey == empty) {
                        rememberedKey = new KeyEventLambda(onClick, 15);
                        composer.updateRememberedValue(rememberedKey);
                    }
                    UiModifier withKeys = KeyModifiers.onKey(focusable, (Lambda1) rememberedKey);
                    boolean clickChangedAgain = composer.changed(onClick);
                    Object rememberedClick = composer.rememberedValue();
                    if (clickChangedAgain || rememberedClick == empty) {
                        rememberedClick = new ActionLambda(onClick, 9);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    // Card clicks and key events both end in onClick.
                    CardKit.card((Lambda0) rememberedClick, withKeys, false, shape, background, 0L, 0.0F, border, null,
                            Lambdas.composableLambda(-269621863, new ProgressCardContent(smoothProgress, color, title, focused), composer), composer, 24576, 740);
                    return unit;
                }
        }
    }

    public ScreenContentLambda(MediaInfo first, long color, FocusHandle second, Lambda0 third, FloatStateValue fourth) {
        this.variant = 4;
        this.first = first;
        this.color = color;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ScreenContentLambda(FocusHandle first, Navigator fourth, long color, Map second, MutableStateValue third) {
        this.variant = 1;
        this.first = first;
        this.fourth = fourth;
        this.color = color;
        this.second = second;
        this.third = third;
    }

    public ScreenContentLambda(TaskScope first, AppDatabase second, StateValue third, StateValue fourth, long color) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.color = color;
    }
}
