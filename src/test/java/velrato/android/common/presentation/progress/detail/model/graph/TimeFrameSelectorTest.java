/*
 * Exercises TimeFrameSelector, wired by hand with a TimeFrameFactory, a BodyMetricRepository and
 * the database component's user details. Its suspending generateTimeFramesForType is called
 * through await. The tests check that the "All" frame starts at noon of the current user's
 * earliest weight entry, and that preloaded shorter frames are kept while the last frame is
 * rebuilt. They also check how the selected period index is stored in preferences and falls back
 * when the list changes. A last test covers DeltaValueFormatter on a zero change.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import static org.junit.Assert.assertEquals;
import static velrato.android.Coroutines.await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.model.bodymetric.BodyMetric;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.injection.CommonInjector;
import velrato.android.common.injection.component.DaggerDatabaseComponent;
import velrato.android.common.presentation.widget.picker.Increment;
import velrato.android.virtuagym.ProgramStartTest;

/**
 * The progress graph's time frames: the "all" frame starts at the user's first measurement of the
 * metric, and the chosen frame is remembered (one choice for all metrics) within the current list.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class TimeFrameSelectorTest {

    /**
     * One day in milliseconds; the inserted measurements sit at whole multiples of it.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Its type "weight" matches the rows inserted below, which is what ties the generated "All"
     * frame to those measurements.
     */
    private static final BodyMetricDefinition WEIGHT = new BodyMetricDefinition("weight", "Weight",
            BodyMetricDefinition.UnitType.WEIGHT, "kg", "lbs", 0, 500, Increment.createDefault(), false, false);

    /**
     * JUnit makes a new test instance per test, so this selector's frames do not carry over,
     * although the selected period is also written to preferences.
     */
    private final TimeFrameSelector selector = new TimeFrameSelector();

    /**
     * Sets each collaborator by hand. The application component supplies the resources and the
     * user details, so the selector sees the same current user as the rows inserted in the tests.
     */
    @Before
    public void wire() {
        TimeFrameFactory factory = new TimeFrameFactory();
        factory.setResourceRetriever(CommonInjector.Companion.getApplicationComponent().resourceRetriever());
        BodyMetricRepository repository = new BodyMetricRepository();
        repository.setMapper(new BodyMetricMapper());
        selector.setTimeframeFactory(factory);
        selector.setBodyMetricRepository(repository);
        selector.setUserDetails(((DaggerDatabaseComponent) DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.Companion.getApplicationComponent()).build()).createUserDetails());
    }

    /**
     * Runs the suspending generation inside a coroutine and blocks until the continuation delivers
     * the frame list.
     */
    private List<TimeFrame> generate() throws InterruptedException {
        return await((scope, continuation) -> selector.generateTimeFramesForType(WEIGHT, continuation));
    }

    /**
     * A frame with a given name and start in ms, used to preload the selector's list before
     * generating or selecting.
     */
    private static TimeFrame frame(String name, long start) {
        return new TimeFrame(name, Timestamp.Factory.fromMillis(start), "since");
    }

    @Test
    public void allFrameStartsAtTheUsersFirstMeasurementAndIsNotRepeated() throws Exception {
        int userId = selector.getUserDetails().getUserId();
        // Two weights for the current user, the earlier at day 10, and one for another user at day
        // 1. The frame must start at day 10, so the other user's older entry is left out.
        new BodyMetricDataMapper().insertAll(Arrays.asList(
                new BodyMetric(userId, "weight", 80f, Timestamp.Factory.fromMillis(20 * DAY), "kg", true),
                new BodyMetric(userId, "weight", 81f, Timestamp.Factory.fromMillis(10 * DAY), "kg", true),
                new BodyMetric(userId + 1, "weight", 70f, Timestamp.Factory.fromMillis(DAY), "kg", true)))
                .toBlocking().value();

        List<TimeFrame> frames = generate();
        // With no preloaded frames, generation yields only the "All" frame.
        assertEquals(1, frames.size());
        assertEquals("All", frames.get(0).getName());
        assertEquals("Since the beginning", frames.get(0).getSinceTimeAgo());
        // Expected start is noon of day 10 (10 × 86 400 000 ms), not the raw time of the
        // measurement.
        assertEquals(Timestamp.Factory.fromMillis(10 * DAY).noon().getTimeInMillis(),
                frames.get(0).getStartTimestamp().getTimeInMillis());
        // Generating a second time still gives one frame, so the "All" frame is replaced, not
        // appended.
        assertEquals(1, generate().size());
        // With a single frame the selection lands on it, and its start matches the generated one.
        assertEquals(frames.get(0).getStartTimestamp().getTimeInMillis(), selector.getSelectedTimeFrame().getStartTimestamp().getTimeInMillis());
    }

    @Test
    public void shorterFramesAreKeptAndTheOldAllFrameReplaced() throws Exception {
        // Preloaded list ends with an old "All" frame starting at 0 ms, which generation must
        // replace.
        selector.setTimeFrames(new ArrayList<>(Arrays.asList(frame("Week", 1), frame("Month", 2), frame("Year", 3), frame("All", 0))));
        // Taken before generating, so a start no earlier than this shows that the new "All" frame
        // starts at the current time.
        long before = System.currentTimeMillis();

        List<TimeFrame> frames = generate();
        // Names keep their order and count: the three shorter frames survive and "All" stays last.
        assertEquals(Arrays.asList("Week", "Month", "Year", "All"), selector.getTimeFrameNames());
        // No measurement of the metric: the "all" frame starts now.
        assertEquals(true, frames.get(3).getStartTimestamp().getTimeInMillis() >= before);
    }

    @Test
    public void selectedPeriodIsStoredOnlyWhenInRangeAndFallsBackToTheLastFrame() {
        // With three frames and no stored choice, the selected index defaults to the last one, 2.
        selector.setTimeFrames(new ArrayList<>(Arrays.asList(frame("Week", 1), frame("Month", 2), frame("All", 0))));
        assertEquals(2, selector.getSelectedPeriodIndex());

        selector.setSelectedPeriod(1);
        assertEquals("Month", selector.getSelectedTimeFrame().getName());
        // Indexes 3 and -1 are outside 0 to 2, so neither is stored and the preference keeps the 1
        // from the earlier call.
        selector.setSelectedPeriod(3);
        selector.setSelectedPeriod(-1);
        assertEquals(1, VelratoAppBase.prefs.getInt("usersettings.selected_period", -1));

        // With one frame the stored 1 is out of range, so the index falls back to 0, the last and
        // only frame.
        selector.setTimeFrames(new ArrayList<>(Arrays.asList(frame("All", 0))));
        assertEquals(0, selector.getSelectedPeriodIndex());
    }

    @Test
    public void anUnchangedValueIsShownWithoutASign() {
        DeltaValueFormatter formatter = new DeltaValueFormatter();
        formatter.setBodyMetricUnitSystemConverter(new BodyMetricUnitSystemConverter());
        BodyMetricDefinition fat = new BodyMetricDefinition("fat", "Body fat",
                BodyMetricDefinition.UnitType.DIMENSION_LESS, "%", "%", 1, 100, Increment.createDefault(), false, false);
        // A zero delta prints as "0 %": no plus or minus sign, and the unit follows after a space.
        assertEquals("0 %", formatter.formatDelta(0f, fat));
    }
}
