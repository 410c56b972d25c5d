/*
 * Serves as two unrelated callables chosen by kind: kind 0 composes one line of text, and every
 * other kind builds a LoaderInstance from its four arguments.
 */
package app.home;

import android.content.Context;

import androidx.tv.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import cache.CacheStore;

import graphics.Colors;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import loader.LoaderInstance;
import loader.LoaderOptions;

import material.TextKit;

import scope.Environment;

import textlayout.TextAlignValue;

public final class TextAnimationLambda implements Function4 {

    public final int kind;

    public TextAnimationLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0:
                {
                    // The first argument is unused here. The phrase is drawn in the label colour
                    // at 80% alpha with the theme's bodyLarge style.
                    String phrase = (String) second;
                    Composer composer = (Composer) third;
                    int flagBits = (Integer) fourth;
                    long color = Colors.withAlpha(Colors.LABEL_TEXT, 0.8F);
                    TextStyle bodyLarge = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge();
                    TextKit.text(phrase, null, color, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, bodyLarge, composer,
                            flagBits >> 3 & 0xe | 0x180, 0, 130042);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Environment environment = (Environment) first;
                    Context context = (Context) second;
                    LoaderOptions options = (LoaderOptions) third;
                    CacheStore cache = (CacheStore) fourth;
                    // Returns a new instance on each call; nothing is cached here.
                    return new LoaderInstance(environment, context, options, cache);
                }
        }
    }
}
