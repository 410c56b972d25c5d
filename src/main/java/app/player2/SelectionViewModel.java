/*
 * Holds one mutable selected index that starts at -1, before anything is selected.
 */
package app.player2;

import androidx.lifecycle.ViewModel;

public final class SelectionViewModel extends ViewModel {
    public int selectedIndex = -1;
}
