package velrato.android.activity_core.domain.db.activitydefinition;

import static org.robolectric.Shadows.shadowOf;
import static velrato.android.Coroutines.await;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import velrato.android.activity_core.domain.db.activity.operation.InsertActivities;
import velrato.android.activity_core.domain.db.activitydefinition.operation.InsertActivityDefinitionsListTransaction;
import velrato.android.activity_core.domain.model.activity.Activity;
import velrato.android.activity_core.domain.model.activity.set.StrengthSet;
import velrato.android.activity_core.domain.model.activity.set.SetType;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Distance;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.data.unit.Velocity;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.conversion.Duration;
import velrato.android.common.domain.model.avatartype.AvatarType;
import velrato.android.common.domain.model.difficulty.Difficulty;

/**
 * The state a login sync leaves for the activity and workout screens: a logged-in coach with a selected client
 * (prefs) and activity definitions with their instructions in the activitydef and instructions tables.
 */
public final class StoredDefinitions {
    public static final int USER = 7;

    private StoredDefinitions() {}

    public static void logIn() {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        VelratoAppBase.prefs.putString("profile.coach_clubs", "4");
        VelratoAppBase.prefs.putInt("profile.userid", USER);
        VelratoAppBase.prefs.putInt("selected_coach_client.user_id", USER);
    }

    public static ActivityDefinition definition(long id, String name, Type type, String muscleKey, String... instructions) {
        return definition(id, null, name, type, muscleKey, instructions);
    }

    /** A definition of the platform (club null) or a club's own one, which has no video. */
    public static ActivityDefinition definition(long id, Long club, String name, Type type, String muscleKey, String... instructions) {
        ActivityInstruction[] steps = new ActivityInstruction[instructions.length];
        for (int i = 0; i < instructions.length; i++) steps[i] = new ActivityInstruction(id, instructions[i]);
        boolean strength = type == Type.STRENGTH;
        List<Integer> sets = strength ? Arrays.asList(12, 10) : null;
        return new ActivityDefinition(id, name, name + " description", "url" + id, true, name.toLowerCase(), type, 0,
                Difficulty.values()[0], null, Collections.<String>emptyList(), muscleKey, Collections.singletonList(muscleKey),
                null, Collections.<String>emptyList(), new Duration(strength ? 0L : 600L, TimeUnit.SECONDS),
                null, null, "still" + id, "still" + id, "thumb" + id, "thumb" + id, (int) id, false, 5f, club, false, strength, false, false, false, false,
                null, null, false, false, SetType.REPS, sets, null, strength ? Arrays.asList(60, 60) : null, 30, null, null,
                AvatarType.MALE, Arrays.asList(steps), null, null, false);
    }

    public static void store(ActivityDefinition... definitions) throws InterruptedException {
        await((s, c) -> new InsertActivityDefinitionsListTransaction(Arrays.asList(definitions)).execute(c));
    }

    /** A strength activity of the user on a day, done or planned, with its sets, stored as the sync stores it. */
    public static Activity activity(long definition, long day, boolean done, StrengthSet... sets) throws InterruptedException {
        return activity(definition, day, done, 0, sets);
    }

    /** As above, lasting the given seconds (a cardio activity's duration). */
    public static Activity activity(long definition, long day, boolean done, long seconds, StrengthSet... sets) throws InterruptedException {
        Activity activity = new Activity(null, null, definition, (long) USER, null, null, new Duration(seconds, TimeUnit.SECONDS), done, 0,
                new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), null, null, null, null, null, 1,
                Timestamp.Factory.fromMillis(day), Timestamp.Factory.fromMillis(day), Arrays.asList(sets), SetType.REPS,
                null, null, null, null, false, null, null, null, true, false);
        await((s, c) -> new InsertActivities(Collections.singletonList(activity)).execute(c));
        return activity;
    }

    /** Lets the screen's coroutines and database reads run until the condition holds (at most 5 s). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
