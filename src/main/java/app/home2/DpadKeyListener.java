/*
 * Key-event callback that requests focus on one FocusRequester when a D-pad key goes down: kind 0
 * reacts to right, any other kind to left. It returns true only for that key-down, which consumes
 * the event, and false for everything else, including the key-up of the same key.
 */
package app.home2;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;

import ui.focus.FocusHandler;

public final class DpadKeyListener implements Function1 {
    public final int kind;
    public final FocusRequester focusHandler;

    public DpadKeyListener(FocusRequester focusHandler, int kind) {
        this.kind = kind;
        this.focusHandler = focusHandler;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        FocusRequester focusHandler = this.focusHandler;
        // The default is false, so unmatched events pass on to other handlers.
        boolean handled = false;
        switch (kind) {
            case 0:
                {
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
                    // Key down on DPAD right
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        FocusHandler.requestFocus(focusHandler);
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    // Any kind other than 0 reaches this branch and handles left only.
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
                    // Key down on DPAD left
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        FocusHandler.requestFocus(focusHandler);
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
