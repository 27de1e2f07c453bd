/*
 * Stores user id 42 with an imperial weight preference and inserts one 80 kg weight row for that
 * user straight into the bodymetrics table. The presenter is taken from the activity component's
 * progress tracker detail presenter, as the detail screen gets it. After
 * updateUserPrefsWithLatestLoggedWeight runs through await, the user details must hold the weight
 * in pounds.
 */
package velrato.android.common.presentation.widget.card.progress.presenter;

import static org.junit.Assert.assertEquals;
import static velrato.android.Coroutines.await;

import android.content.ContentValues;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.data.injection.component.DaggerFitnessActivityComponent;

/**
 * The body metric dialog's presenter, wired as the metric's detail screen gets it, copying the latest
 * stored weight (kept in kg, as synced from the platform) into the profile of a user who weighs in pounds.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class BodyMetricDialogPresenterTest {

    @Test
    public void theProfileTakesTheLatestWeightInTheUsersUnit() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        // Both the profile user and the selected coach client are 42, so the inserted row matches
        // either id; weight_uses_metric false asks for pounds.
        VelratoAppBase.prefs.getPreferences().edit().putInt("profile.userid", 42)
                .putInt("selected_coach_client.user_id", 42).putBoolean("profile.weight_uses_metric", false).apply();
        long now = System.currentTimeMillis();
        ContentValues metric = new ContentValues();
        metric.put("user_id", 42);
        metric.put("type", "weight");
        metric.put("value", 80f);
        metric.put("unit", "kg");
        // Modified and timestamp are both the current time, so this single row is the newest
        // weight entry.
        metric.put("modified", now);
        metric.put("timestamp", now);
        metric.put("deleted", 0);
        app.fitnessDatabase.getWritableDatabase().insertOrThrow("bodymetrics", null, metric);

        // Only create() is needed: the component needs an activity instance, not a visible screen.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        BodyMetricDialogPresenter presenter = ((DaggerFitnessActivityComponent) Injector.Companion.getActivityComponent(activity))
                .createProgressTrackerDetailPresenter().bodyMetricDialogPresenter;
        await((scope, continuation) -> presenter.updateUserPrefsWithLatestLoggedWeight(continuation));

        Weight weight = presenter.userDetails.getWeight();
        assertEquals(WeightUnit.LBS, weight.getUnit());
        // 80 kg × 2.2046 is about 176.37 lb, within the 0.1 tolerance of 176.4.
        assertEquals(176.4f, weight.getValue(), 0.1f);
    }
}
