package app.home2;

import android.view.KeyEvent;

import functions.ValueBlock;

import ui.focus.FocusHandler;
import ui.input.KeyInput;

/**
 * Moves focus to the given handler on one D-pad direction, chosen by kind.
 */
public final class DpadKeyListener implements ValueBlock {
    public final int kind;
    public final FocusHandler focusHandler;

    public DpadKeyListener(FocusHandler focusHandler, int kind) {
        this.kind = kind;
        this.focusHandler = focusHandler;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        FocusHandler focusHandler = this.focusHandler;
        boolean handled = false;
        switch (kind) {
            // Kind 0 handles right; any other kind handles left.
            case 0:
                {
                    KeyEvent event = ((KeyInput) o).event;
                    // Key down on DPAD right
                    if (event.getAction() == 0 && event.getKeyCode() == 22) {
                        FocusHandler defaultHandler = FocusHandler.DEFAULT;
                        focusHandler.requestFocus();
                        handled = true;
                    }
                    // Key up and other keys return false, so they pass on to other handlers.
                    return handled;
                }
            default:
                {
                    KeyEvent event = ((KeyInput) o).event;
                    // Key down on DPAD left
                    if (event.getAction() == 0 && event.getKeyCode() == 21) {
                        FocusHandler defaultHandler = FocusHandler.DEFAULT;
                        focusHandler.requestFocus();
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
