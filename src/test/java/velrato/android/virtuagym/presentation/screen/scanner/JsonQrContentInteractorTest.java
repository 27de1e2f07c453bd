/*
 * Inserts one activity definition with remote id 77 and sets the user to metric lengths. It then
 * takes the JSON interactor out of the QR scanner result handler that the Dagger activity
 * component creates. Each test builds scanned entries and passes them, with a starting order, to
 * the suspending mapJsonToActivities through await. It then checks each resulting activity's
 * order, duration, calories, sets, distance and speed.
 */
package velrato.android.virtuagym.presentation.screen.scanner;

import static org.junit.Assert.assertEquals;
import static velrato.android.Coroutines.await;

import android.content.ContentValues;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import velrato.android.virtuagym.ProgramStartTest;
import org.robolectric.RuntimeEnvironment;

import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.data.injection.Injector;
import velrato.android.virtuagym.data.injection.component.DaggerFitnessActivityComponent;
import velrato.android.virtuagym.presentation.screen.scanner.model.QrCodeContentActivityJsonModel;

/**
 * A scanned QR code's JSON ("a": activities) becomes activities of the day: each entry with an id is
 * looked up as a stored activity definition and turned into an extra activity, numbered from the day's
 * next order; its statuses become sets. The interactor comes wired as the scanner's result handler gets it.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class JsonQrContentInteractorTest {

    private JsonQrContentInteractor interactor;

    @Before
    public void setUp() {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        ContentValues definition = new ContentValues();
        definition.put("actdefid", 77L);
        definition.put("name", "Rowing");
        definition.put("url_id", "rowing");
        definition.put("search", "rowing");
        definition.put("name_safe", "rowing");
        definition.put("activitytype", 1);
        definition.put("difficulty", 1);
        definition.put("def_set_type", 0);
        app.fitnessDatabase.getWritableDatabase().insertOrThrow("activitydef", null, definition);
        // Metric lengths make km the user's distance unit, which the mile conversion and the
        // unit-less distance tests rely on.
        VelratoAppBase.prefs.setLengthUsesMetric(true);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        DaggerFitnessActivityComponent component =
                (DaggerFitnessActivityComponent) Injector.Companion.getActivityComponent(activity);
        // Reaching the interactor through the handler's delegate gives it the same wiring the
        // scanner's result handling uses.
        interactor = component.createQrScannerResultHandler().qrScannerJsonContentDelegate.jsonQrContentInteractor;
    }

    /**
     * Builds an entry with only its id set; passing null gives an entry without an id.
     */
    private static QrCodeContentActivityJsonModel scanned(Long id) {
        QrCodeContentActivityJsonModel model = new QrCodeContentActivityJsonModel();
        model.setId(id);
        return model;
    }

    @SuppressWarnings("unchecked")
    private List<Activity> map(List<QrCodeContentActivityJsonModel> list, int startingOrder) throws Exception {
        // mapJsonToActivities suspends, so it is called through await with the supplied
        // continuation. The result comes back untyped, hence the cast.
        return (List<Activity>) await((scope, continuation) -> interactor.mapJsonToActivities(list, startingOrder, continuation));
    }

    @Test
    public void scannedEntriesBecomeExtraActivitiesNumberedFromTheStartingOrder() throws Exception {
        QrCodeContentActivityJsonModel first = scanned(77L);
        first.setDuration(600L);
        first.setCalories(120);
        QrCodeContentActivityJsonModel second = scanned(77L);

        List<Activity> activities = map(Arrays.asList(first, scanned(null), second), 4);

        // Three entries in, two activities out: only the entries with id 77 are mapped. The first
        // gets order 4 and the third gets order 5.
        assertEquals(2, activities.size());
        assertEquals(77L, activities.get(0).getDefinitionRemoteId());
        assertEquals(4, activities.get(0).getOrder());
        assertEquals(600L, activities.get(0).getDuration().getTotalSeconds());
        assertEquals(120, activities.get(0).getKcal());
        // the entry without an id takes no order number
        assertEquals(5, activities.get(1).getOrder());
        // The second entry sets no calories, so its activity reports 0.
        assertEquals(0, activities.get(1).getKcal());
    }

    @Test
    public void statusesBecomeSetsWithWeightsPaddedAndStatusTotalSwitchingToSeconds() throws Exception {
        QrCodeContentActivityJsonModel reps = scanned(77L);
        // Three statuses and two weights. The null status becomes 0 reps, the first two sets get
        // weights 20 and 25, and the third set is padded with a weight of 0.
        reps.setStatuses(Arrays.asList(10, null, 8));
        reps.setWeights(Arrays.asList(20, 25));
        QrCodeContentActivityJsonModel timed = scanned(77L);
        timed.setStatuses(Arrays.asList(30));
        // A status total of 1 turns the set type from reps into seconds, so the status 30 is read
        // as 30 seconds.
        timed.setStatusTotal(1);

        List<Activity> activities = map(Arrays.asList(reps, timed), 0);

        Activity first = activities.get(0);
        assertEquals(SetType.REPS, first.getSetType());
        assertEquals(3, first.getSets().size());
        assertEquals(10, first.getSets().get(0).getAmount());
        assertEquals(20f, first.getSets().get(0).getWeight().getValue(), 0.001f);
        assertEquals(0, first.getSets().get(1).getAmount());
        assertEquals(25f, first.getSets().get(1).getWeight().getValue(), 0.001f);
        assertEquals(0f, first.getSets().get(2).getWeight().getValue(), 0.001f);
        assertEquals(SetType.SECONDS, activities.get(1).getSetType());
        assertEquals(30, activities.get(1).getSets().get(0).getAmount());
    }

    @Test
    public void aDistanceInAnotherUnitIsConvertedAndGivesTheSpeedPerHour() throws Exception {
        QrCodeContentActivityJsonModel run = scanned(77L);
        // 5 mi at about 1.609 km per mile is about 8.05 km. Over 1800 s, which is half an hour,
        // that gives 8.05 / 0.5, about 16.09 km per hour.
        run.setDistance(5f);
        run.setDistanceUnit("mi");
        run.setDuration(1800L);

        Activity activity = map(Arrays.asList(run), 0).get(0);

        // 5 miles for a km user: the value is converted and stored in the user's unit
        assertEquals(8.05f, activity.getDistance().getValue(), 0.01f);
        assertEquals(DistanceUnit.KM, activity.getDistance().getUnit());
        assertEquals(16.09f, activity.getSpeed().getValue(), 0.02f);
    }

    @Test
    public void aDistanceWithoutADurationGivesNoSpeed() throws Exception {
        QrCodeContentActivityJsonModel run = scanned(77L);
        // No unit and no duration are given. The value stays 5 in the user's km, and without a
        // duration the speed comes out as 0.
        run.setDistance(5f);

        Activity activity = map(Arrays.asList(run), 0).get(0);

        assertEquals(5f, activity.getDistance().getValue(), 0.01f);
        assertEquals(0f, activity.getSpeed().getValue(), 0f);
    }
}
