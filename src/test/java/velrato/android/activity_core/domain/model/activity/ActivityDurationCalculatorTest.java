package velrato.android.activity_core.domain.model.activity;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.common.data.unit.Weight;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.conversion.Duration;

/**
 * How long an activity takes (shown in the workout and plan overviews), and how a strength set's
 * amount is converted when the user switches between reps and seconds.
 */
public class ActivityDurationCalculatorTest {

    private final ActivityDurationCalculator calculator = new ActivityDurationCalculator();

    private static StrengthSet set(int amount, SetType type, int restAfterSet) {
        return new StrengthSet(amount, new Weight(0f, WeightUnit.KG), type, restAfterSet);
    }

    private int seconds(Type type, Integer restAfterExercise, SetType setType, List<StrengthSet> sets,
                        boolean includeRest) {
        Duration stored = new Duration(600L, TimeUnit.SECONDS);
        return calculator.calculateDuration(stored, type, restAfterExercise, setType, sets, includeRest)
                .getTotalSeconds();
    }

    @Test
    public void strengthRepSetsTakeFourSecondsARepPlusTheirRests() {
        List<StrengthSet> sets = Arrays.asList(set(10, SetType.REPS, 60), set(10, SetType.REPS, 60),
                set(10, SetType.REPS, 0));

        assertEquals(240, seconds(Type.STRENGTH, null, SetType.REPS, sets, true));
    }

    @Test
    public void strengthRulesForTimedSetsAndWithoutRest() {
        List<StrengthSet> sets = Arrays.asList(set(30, SetType.SECONDS, 20), set(45, SetType.SECONDS, 20));

        // Timed sets count their seconds as they are; rest is left out unless asked for.
        assertEquals(75, seconds(Type.STRENGTH, null, SetType.SECONDS, sets, false));
        assertEquals(115, seconds(Type.STRENGTH, null, SetType.SECONDS, sets, true));
        assertEquals(0, seconds(Type.STRENGTH, null, SetType.REPS, Collections.<StrengthSet>emptyList(), true));
    }

    @Test
    public void cardioUsesItsStoredDurationAndItsRestOrThirtySeconds() {
        List<StrengthSet> none = Collections.emptyList();

        assertEquals(600, seconds(Type.CARDIO, 90, SetType.REPS, none, false));
        assertEquals(690, seconds(Type.CARDIO, 90, SetType.REPS, none, true));
        // No rest period, or none above zero, falls back to 30 seconds of rest.
        assertEquals(630, seconds(Type.CARDIO, null, SetType.REPS, none, true));
        assertEquals(630, seconds(Type.CARDIO, 0, SetType.REPS, none, true));
    }

    @Test
    public void switchingASetBetweenRepsAndSecondsConvertsItsAmount() {
        StrengthSet reps = set(8, SetType.REPS, 0);
        reps.setSetType(SetType.SECONDS);
        assertEquals(32, reps.getAmount());
        assertEquals(SetType.SECONDS, reps.getSetType());

        // Seconds to reps rounds up: 10 seconds make 3 reps, not 2.
        StrengthSet timed = set(10, SetType.SECONDS, 0);
        timed.setSetType(SetType.REPS);
        assertEquals(3, timed.getAmount());

        // Setting the same type again leaves the amount alone.
        timed.setSetType(SetType.REPS);
        assertEquals(3, timed.getAmount());
    }

    @Test
    public void convertedAmountsAreCappedAt900SecondsAnd225Reps() {
        StrengthSet reps = set(300, SetType.REPS, 0);
        reps.setSetType(SetType.SECONDS);
        assertEquals(900, reps.getAmount());

        StrengthSet timed = set(1000, SetType.SECONDS, 0);
        timed.setSetType(SetType.REPS);
        assertEquals(225, timed.getAmount());
    }
}
