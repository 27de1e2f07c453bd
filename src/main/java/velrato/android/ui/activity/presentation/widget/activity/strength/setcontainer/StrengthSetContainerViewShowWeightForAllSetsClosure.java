/*
 * Shows the weight text of every set it is applied to by forEachSet, reversing the hide closure.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer;

import android.view.View;
import android.widget.TextView;

import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set.StrengthSetView;
import velrato.android.virtuagym.pro.sportgooi.R;

import org.jetbrains.annotations.NotNull;

public final class StrengthSetContainerViewShowWeightForAllSetsClosure extends StrengthSetContainerView.SetRunnable {
    public StrengthSetContainerViewShowWeightForAllSetsClosure(StrengthSetContainerView view) {
        view.super();
    }

    @Override
    public void applyToSet(int index, @NotNull StrengthSetView view) {
        TextView weight = (TextView) view.findViewById(R.id.set_weight);
        // Restores the text that the hide closure left in place as INVISIBLE. A set lacking
        // set_weight makes findViewById return null, and this call then throws.
        weight.setVisibility(View.VISIBLE);
    }
}
