package velrato.android.features.zallafen.domain.model.jstyle.common.service;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDay;
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDayBuilder;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoService;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * The step band's day summaries as its service stores them: the first one of a day creates the
 * day's step record, a later one with more steps raises it.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class JStyleActivityInteractorTest {

    private static final long STEPS = 517L;

    private static ActivityForDay reading(int steps, float km) {
        Calendar today = Calendar.getInstance();
        ActivityForDayBuilder builder = new ActivityForDayBuilder();
        builder.setYear(today.get(Calendar.YEAR));
        builder.setMonth(today.get(Calendar.MONTH));
        builder.setDayOfMonth(today.get(Calendar.DAY_OF_MONTH));
        builder.setTotalSteps(steps);
        builder.setDistanceInKm(km);
        builder.setDurationInMinutes(30);
        return builder.build();
    }

    /** Stores a day summary as the band's service does, for the user it stores for. */
    private static void store(JStyleService service, ActivityForDay day) {
        JStyleActivityInteractor interactor = service.jStyleActivityInteractor;
        interactor.queryActivity(STEPS, day.timestamp, service.userDetails.getUserId())
                .flatMap(interactor.new CreateOrUpdateStepsActivityForDay(day)).toBlocking().value();
    }

    /** A miles user's band reports 5 km later in a day it already stored: the day's steps read about 3.11 miles. */
    @Test
    public void aRaisedStepReadingOfAMilesUserIsStoredInMiles() {
        VelratoAppBase.prefs.setLengthUsesMetric(false);
        ZallaFenGoService service = Robolectric.buildService(ZallaFenGoService.class).create().get();

        store(service, reading(1000, 1f));
        ActivityForDay later = reading(6000, 5f);
        store(service, later);

        Activity stored = service.jStyleActivityInteractor.queryActivity(STEPS, later.timestamp, service.userDetails.getUserId())
                .toBlocking().value();
        assertEquals(Integer.valueOf(6000), stored.getSteps());
        assertEquals(DistanceUnit.MILES, stored.getDistance().getUnit());
        assertEquals(3.107f, stored.getDistance().getValue(), 0.01f);
    }
}
