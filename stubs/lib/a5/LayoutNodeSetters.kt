// Forwarding definitions: the release build's outlined node setters of an inlined Compose layout (Row, Column, Box): c/d set the measure policy and the composition locals and hand back the key hash, u sets the key hash, reconciles the deactivated-node assertion and sets the modifier.
@file:JvmMultifileClass
@file:JvmName("b_2")

package a5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import bridge.LayoutNodes

fun c(composer: Composer, measurePolicy: MeasurePolicy, localsComposer: Composer, locals: CompositionLocalMap, keyHash: Int): Int =
    LayoutNodes.setPolicyAndLocals(composer, measurePolicy, localsComposer, locals, keyHash)

fun d(composer: Composer, measurePolicy: MeasurePolicy, localsComposer: Composer, locals: CompositionLocalMap, keyHash: Int): Int =
    LayoutNodes.setPolicyAndLocals(composer, measurePolicy, localsComposer, locals, keyHash)

fun u(composer: Composer, keyHash: Int, reconcileComposer: Composer, modifierComposer: Composer, modifier: Modifier) =
    LayoutNodes.setKeyHashAndModifier(composer, keyHash, reconcileComposer, modifierComposer, modifier)
