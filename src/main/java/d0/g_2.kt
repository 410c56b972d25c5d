/*
 * g_2 is a single four-argument function object whose behavior is chosen by i, with j as its
 * captured value. Cases 0 and 1 work out change bits for a composable content lambda held in j and
 * either run it or skip to the group end. Every other i resolves a font through the resolver held
 * in j and returns a Typeface.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package d0

import android.graphics.Typeface

import kotlin.Unit

// Merged lambda bodies, selected by [i].
class g_2(
    @JvmField val i: Int,
    @JvmField val j: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Any i other than 0 or 1 takes the font branch, and every cast throws ClassCastException if
     * an argument has another type.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = when (i) {
        0 -> {
            val content = j as (Any?, Any?, Any?) -> Any?
            val scope = p0 as c_2
            val composer = p2 as androidx.compose.runtime.Composer
            val bits = p3 as Int

            // When bits has neither 2 nor 4 set, one of them is added from
            // composer.changed(scope): bits 0 with a changed scope gives 4, and with an unchanged
            // scope gives 2.
            var changed = if ((bits and 6) == 0) {
                bits or if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2
            } else {
                bits
            }

            val composerImpl = composer as androidx.compose.runtime.Composer
            // With changed 4, 4 and 0x83 is 0, not 0x82, so the first argument is true; with
            // changed 0x82 it is false.
            if (composerImpl.shouldExecute((changed and 0x83) != 0x82, changed and 1)) {
                // Only the 0xe bits of changed are passed on, so 0x86 reaches the content as 6.
                content.invoke(scope, composerImpl, (changed and 0xe))
            } else {
                composerImpl.skipToGroupEnd()
            }
            // Branches 0 and 1 return Unit, while the last branch returns a Typeface.
            Unit
        }

        // This case is case 0 with another scope type; p1 is unused in both.
        1 -> {
            val content = j as (Any?, Any?, Any?) -> Any?
            val layoutScope = p0 as e0.i_2
            val composer = p2 as androidx.compose.runtime.Composer
            val bits = p3 as Int

            var changed = if ((bits and 6) == 0) {
                bits or if ((composer as androidx.compose.runtime.Composer).changed(layoutScope)) 4 else 2
            } else {
                bits
            }

            val composerImpl = composer as androidx.compose.runtime.Composer
            if (composerImpl.shouldExecute((changed and 0x83) != 0x82, changed and 1)) {
                content.invoke(layoutScope, composerImpl, (changed and 0xe))
            } else {
                composerImpl.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val content = j as j3.c_2
            val fontFamily = p0 as fontresolving.FontFamily
            val fontWeight = p1 as fontresolving.FontWeight
            // Style and synthesis are passed on as their a fields, together with family and
            // weight, to b on the resolver stored in content.m.
            val fontStyle = (p2 as fontresolving.FontStyle).a
            val fontSynthesis = (p3 as fontresolving.FontSynthesis).a
            val m = content.m
            val newTypeface = (m as fontresolving.FontFamilyResolver).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
            // A result that is not fontresolving.ResolveResult is wrapped together with the previous content.r and
            // stored back, so each lookup replaces r.
            if (newTypeface !is fontresolving.ResolveResult) {
                val tracked = j7.i_2(newTypeface, content.r)
                content.r = tracked
                // Returns the l field of the new object, which is now stored in content.r.
                tracked.l as Typeface
            } else {
                // A ResolveResult returns its i field and leaves content.r untouched.
                newTypeface.i as Typeface
            }
        }
    }
}
