/*
 * Makes every set it is applied to clickable when passed to forEachSet, reversing the disable
 * closure.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer;

import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set.StrengthSetView;

import org.jetbrains.annotations.NotNull;

public final class StrengthSetContainerViewEnableEditingClosure extends StrengthSetContainerView.SetRunnable {
    /**
     * Protected on a final class, so only this package can create it; view.super() binds it to the
     * container.
     */
    protected StrengthSetContainerViewEnableEditingClosure(StrengthSetContainerView view) {
        view.super();
    }

    @Override
    public void applyToSet(int index, @NotNull StrengthSetView view) {
        view.setClickable(true);
    }
}
