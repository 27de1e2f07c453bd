/*
 * Opens UserHeightDialogFragment in a FragmentActivity with a stored height of 180 and metric
 * lengths. It sets the centimetre picker to 175, taps OK and checks that the listener received
 * exactly one Height of 175 cm.
 */
package velrato.android.common.presentation.dialog;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Height;
import velrato.android.common.data.unit.HeightUnit;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The height dialog, as a user picks a height in it and taps OK. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class UserHeightDialogFragmentTest {

    @Test
    public void okHandsThePickedHeightOn() {
        // Metric lengths are set so that the picked value comes back as a HeightUnit.CM height.
        VelratoAppBase.prefs.setLengthUsesMetric(true);
        VelratoAppBase.prefs.getPreferences().edit().putFloat("profile.length", 180f).apply();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Height> picked = new ArrayList<>();
        UserHeightDialogFragment dialog = new UserHeightDialogFragment();
        // The listener appends every height it is given, so the list's size counts how often OK
        // delivered a value.
        dialog.listener = picked::add;
        dialog.show(activity.getSupportFragmentManager(), "height");
        // Idles the main looper so the show transaction commits and dialogView and alertDialog
        // exist before the test uses them.
        ShadowLooper.idleMainLooper();

        ((NumberPicker) dialog.dialogView.findViewById(R.id.cm_picker)).setValue(175);
        Finger.tap(dialog.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // One item means OK called the listener exactly once.
        assertEquals(1, picked.size());
        assertEquals(new Height(175, HeightUnit.CM), picked.get(0));
    }
}
