/*
 * Hides the weight text of every set it is applied to by forEachSet.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer;

import android.view.View;
import android.widget.TextView;

import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set.StrengthSetView;
import velrato.android.virtuagym.pro.sportgooi.R;

import org.jetbrains.annotations.NotNull;

public final class StrengthSetContainerViewHideWeightForAllSetsClosure extends StrengthSetContainerView.SetRunnable {
    public StrengthSetContainerViewHideWeightForAllSetsClosure(StrengthSetContainerView view) {
        view.super();
    }

    @Override
    public void applyToSet(int index, @NotNull StrengthSetView view) {
        TextView weight = (TextView) view.findViewById(R.id.set_weight);
        // INVISIBLE keeps the text's space, so each set keeps its layout. A set without a
        // set_weight child makes findViewById return null, and this call then throws.
        weight.setVisibility(View.INVISIBLE);
    }
}
