/*
 * Builds the cardio data view directly in a resumed activity and wires its presenter by hand to
 * that view and to an ActivityInfo. The ActivityInfo is made from a cardio Activity and its
 * ActivityDefinition. Taps then go to the view's stat holders as a user's would. One test opens
 * the duration picker from the main stat and checks that it holds the activity's duration and
 * hides hundredths. The other sets 5 in the distance picker, confirms with OK, and checks the
 * Activity's distance and dirty flag. Each dialog is found through Robolectric's record of the
 * latest dialog shown.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo;
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction;
import velrato.android.common.data.unit.Distance;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Velocity;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.conversion.Duration;
import velrato.android.common.domain.model.avatartype.AvatarType;
import velrato.android.common.domain.model.difficulty.Difficulty;
import velrato.android.common.presentation.widget.dialog.duration.DurationPickerDialog;
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivityTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** Taps on the cardio widget: its duration opens the first commit's picker, in whole seconds, and a new distance marks the activity for syncing. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ActivityCardioDataViewTest {

    @Test
    public void durationTapOpensPickerWithoutHundredths() {
        FitnessBaseActivityTest.Screen screen = Robolectric.buildActivity(FitnessBaseActivityTest.Screen.class).setup().visible().get();
        ActivityCardioDataView view = new ActivityCardioDataView(screen, Robolectric.buildAttributeSet().build());
        // This Duration of 600 seconds is later compared with the picker's value through
        // assertEquals, so the picker must be handed exactly this duration.
        Duration duration = new Duration(600L, TimeUnit.SECONDS);
        // A zero velocity and a zero distance in kilometres, with SetType.SECONDS; the arguments
        // are positional and follow the Activity constructor's order.
        Activity activity = new Activity(1L, 2L, 3L, 4L, 0, null, duration,
                false, 0, new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), null, null, null,
                null, null, 0, null, Timestamp.Factory.fromSeconds(0), Collections.emptyList(), SetType.SECONDS, null, null, null, null, false,
                null, null, null, false, false);
        // A CARDIO definition whose id, 3, matches the Activity's third argument.
        ActivityDefinition definition = new ActivityDefinition(3L, "Run", null, "run", true, "run", Type.CARDIO, null,
                Difficulty.BEGINNER, null, null, null, null, null, null, new Duration(0L, TimeUnit.SECONDS), null, null,
                null, null, null, null, 0, false, 1f, null, false, false, false, false, false, false, null, null,
                false, false, SetType.SECONDS, null, null, null, 0, null, null, AvatarType.MALE,
                Collections.<ActivityInstruction>emptyList(), null, null, false);
        // The presenter is pointed at this view and this ActivityInfo by assigning its fields
        // directly; both must be in place before the taps below reach the presenter.
        view.presenter.view = view;
        view.presenter.activityInfo = new ActivityInfo(activity, definition);

        // Setting the view as content lays it out on the screen with a size, which Finger.tap
        // checks before it touches anything.
        screen.setContentView(view);
        Finger.tap(view.findViewById(R.id.main_stat_holder));
        // The cast fails if the tap opened a different kind of dialog.
        DurationPickerDialog dialog = (DurationPickerDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.getShowHundredths());
        assertEquals(duration, dialog.getDuration());
    }

    @Test
    public void aNewDistanceForATimedCardioActivityMarksItForSyncing() {
        FitnessBaseActivityTest.Screen screen = Robolectric.buildActivity(FitnessBaseActivityTest.Screen.class).setup().visible().get();
        ActivityCardioDataView view = new ActivityCardioDataView(screen, Robolectric.buildAttributeSet().build());
        // 1800 seconds, so the distance is entered on an activity that already has a time.
        Activity activity = new Activity(1L, 2L, 3L, 4L, 0, null, new Duration(1800L, TimeUnit.SECONDS),
                false, 0, new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), null, null, null,
                null, null, 0, null, Timestamp.Factory.fromSeconds(0), Collections.emptyList(), SetType.SECONDS, null, null, null, null, false,
                null, null, null, false, false);
        // This definition differs from the first test's in a single boolean argument, set to true
        // here and false there.
        ActivityDefinition definition = new ActivityDefinition(3L, "Run", null, "run", true, "run", Type.CARDIO, null,
                Difficulty.BEGINNER, null, null, null, null, null, null, new Duration(0L, TimeUnit.SECONDS), null, null,
                null, null, null, null, 0, false, 1f, null, false, false, false, false, true, false, null, null,
                false, false, SetType.SECONDS, null, null, null, 0, null, null, AvatarType.MALE,
                Collections.<ActivityInstruction>emptyList(), null, null, false);
        view.presenter.view = view;
        view.presenter.activityInfo = new ActivityInfo(activity, definition);

        screen.setContentView(view);
        Finger.tap(view.findViewById(R.id.distance_holder));
        UnitPickerDialog picker = (UnitPickerDialog) ShadowDialog.getLatestDialog();
        // The picker's value is set straight to 5 instead of being stepped to it; the OK tap then
        // commits that value.
        picker.incrementPicker.setValue(5f);
        Finger.tap(picker.findViewById(R.id.button_ok));

        // The check is made on the Activity built above: after OK its distance must read 5 and
        // getDirty must be true.
        assertEquals(5f, activity.getDistance().getValue(), 0f);
        assertTrue(activity.getDirty());
    }
}
