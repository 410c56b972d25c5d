/*
 * Renders one entry of a lazy carousel row from the item scope, index, composer and change flags
 * it is invoked with, drawing the title/subtitle/id triple at that index through FocusRow.render.
 * Along the way it remembers, in the composer's slots, a FocusRequester, a focus-change callback,
 * a key listener and a click loader, and rebuilds each only when the inputs it depends on change.
 * Each item's requester is published into focusByIndex under its index and into focusByKey under
 * its "specials:"-prefixed id. The RowKeyNavigator built here reads focusByIndex when D-pad keys
 * reach the ends of the row.
 */
package app.home2;

import app.focus.FocusCallback;
import app.focus.FocusRow;
import app.focus.SpecialLoader;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.Modifier;

/**
 * One instance serves every index of the row, so all fields are shared across items; only the
 * index and the composer's remembered slots differ per item.
 */
public final class CarouselItemContent implements Function4 {
    public final List internalSpecials;
    public final List specials;
    public final CoroutineScope coroutineScope;
    public final Map focusByIndex;
    public final long accentColor;
    public final NavHostController navController;
    public final Map focusByKey;
    public final LazyListState listState;

    public CarouselItemContent(List internalSpecials, List specials, CoroutineScope coroutineScope, Map focusByIndex,
            long accentColor, NavHostController navController, Map focusByKey, LazyListState listState) {
        this.internalSpecials = internalSpecials;
        this.specials = specials;
        this.coroutineScope = coroutineScope;
        this.focusByIndex = focusByIndex;
        this.accentColor = accentColor;
        this.navController = navController;
        this.focusByKey = focusByKey;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope itemScope = (LazyItemScope) o;
        int index = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int changedFlags = ((Number) o3).intValue();
        int dirty;
        // When the caller leaves the two item-scope bits unset, the composer is asked whether
        // itemScope changed, and 4 (changed) or 2 (unchanged) is merged into the flags.
        if ((changedFlags & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // The index works the same way in bits 0x30: 32 means changed, 16 means unchanged.
        if ((changedFlags & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        boolean indexChanged = true;
        // Skipping is possible only when the bits under mask 0x93 equal exactly 146 (0x92). A
        // changed index sets 32 instead of 16, so the 16 bit drops out and the item must execute.
        boolean notSkippable = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(notSkippable, forceFlag)) {
            // index must be a valid position in internalSpecials, otherwise get throws.
            Triple special = (Triple) this.internalSpecials.get(index);
            // startReplaceGroup must be matched by the endReplaceGroup call after rendering.
            composerImpl.startReplaceGroup(796570375);
            String title = (String) special.getFirst();
            String subtitle = (String) special.getSecond();
            String specialId = (String) special.getThird();
            // An id "abc" gives the key "specials:abc", which decides when the requester and the
            // focus callback are recreated.
            String key = Intrinsics.stringPlus("specials:", specialId);
            boolean keyChanged = composerImpl.changed(key);
            Object focusValue = composerImpl.rememberedValue();
            Map focusByIndex = this.focusByIndex;
            Object empty = Composer.Companion.getEmpty();
            // A new requester is made on first composition, when the slot still holds the empty
            // sentinel, or when the key changes. Only then are both maps written, so a requester
            // that is kept is not re-put.
            if (keyChanged || focusValue == empty) {
                focusValue = new FocusRequester();
                focusByIndex.put(index, focusValue);
                this.focusByKey.put(key, focusValue);
                composerImpl.updateRememberedValue(focusValue);
            }
            FocusRequester focusHandler = (FocusRequester) focusValue;
            Modifier focusModifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusHandler);
            boolean keyChangedAgain = composerImpl.changed(key);
            Object focusCallback = composerImpl.rememberedValue();
            if (keyChangedAgain || focusCallback == empty) {
                focusCallback = new FocusCallback(key, 3);
                composerImpl.updateRememberedValue(focusCallback);
            }
            Modifier focusChangeModifier = FocusChangedModifierKt.onFocusChanged(focusModifier, (Function1) focusCallback);
            // True when the index bits read 32, or when the 0x40 bit is set and the composer
            // reports a changed index. With bits 16 it is false.
            boolean scopeChanged = ((dirty & 0x70 ^ 0x30) <= 32 || !composerImpl.changed(index)) && (dirty & 0x30) != 32 ? false : indexChanged;
            List specials = this.specials;
            // The non-short-circuit | makes every changed and changedInstance call run on every
            // pass. The listener is rebuilt if specials, the index, the scope or focusByIndex
            // changed.
            boolean navigatorChanged = composerImpl.changed(specials) | scopeChanged | composerImpl.changedInstance(this.coroutineScope) | composerImpl.changedInstance(focusByIndex);
            Object keyListener = composerImpl.rememberedValue();
            if (navigatorChanged || keyListener == empty) {
                LazyListState listState = this.listState;
                Map targets = this.focusByIndex;
                CoroutineScope coroutineScope = this.coroutineScope;
                // Kind 0 navigator: it treats specials as the row's items and focusByIndex as its
                // focus targets, and acts only at index 0 and the last index.
                keyListener = new RowKeyNavigator(index, specials, coroutineScope, listState, targets);
                composerImpl.updateRememberedValue(keyListener);
            }
            // When the navigator returns true, the key event is consumed and goes no further.
            Modifier keyModifier = KeyInputModifierKt.onPreviewKeyEvent(focusChangeModifier, (Function1) keyListener);
            NavHostController navController = this.navController;
            // The loader depends only on navController and specialId, so a changed title or
            // subtitle alone reuses the existing loader.
            boolean loaderChanged = composerImpl.changedInstance(navController) | composerImpl.changed(specialId);
            Object loader = composerImpl.rememberedValue();
            if (loaderChanged || loader == empty) {
                loader = new SpecialLoader(1, navController, specialId);
                composerImpl.updateRememberedValue(loader);
            }
            Function0 onClick = (Function0) loader;
            FocusRow.render(title, subtitle, accentColor, onClick, keyModifier, 0, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            // Nothing this item depends on changed, so the composer keeps the group's previous
            // output.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
