/*
 * Selects only the set whose position equals index and deselects the rest. With index 2 over four
 * sets, only the third is selected, and an index out of range selects none.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer;

import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set.StrengthSetView;

import org.jetbrains.annotations.NotNull;

public final class StrengthSetContainerViewSelectSetClosure extends StrengthSetContainerView.SetRunnable {
    public final int index;

    public StrengthSetContainerViewSelectSetClosure(int index, StrengthSetContainerView view) {
        view.super();
        this.index = index;
    }

    @Override
    public void applyToSet(int position, @NotNull StrengthSetView view) {
        view.setSelected(position == index);
    }
}
