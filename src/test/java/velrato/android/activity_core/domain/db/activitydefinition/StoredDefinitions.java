/*
 * Sets up state for screen tests in three ways. logIn writes prefs for a logged-in coach with a
 * selected client. store and activity write definitions and activities straight to the database.
 * startBackend writes JSON content files and serves them through a BackendStandIn, and
 * logInOnTheBackend then drives the real sign-up, login, client pick and client sync against that
 * running server. idleUntil advances the Robolectric main looper while work on other threads
 * catches up.
 */
package velrato.android.activity_core.domain.db.activitydefinition;

import static org.robolectric.Shadows.shadowOf;
import static velrato.android.Coroutines.await;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import velrato.android.activity_core.domain.db.activity.operation.InsertActivities;
import velrato.android.backend.BackendStandIn;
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
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType;
import velrato.android.virtuagym.domain.sync.worker.SyncWorkersBackendTest;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The state a login sync leaves for the activity and workout screens: a logged-in coach with a selected client
 * (prefs) and activity definitions with their instructions in the activitydef and instructions tables.
 */
public final class StoredDefinitions {
    /**
     * logIn writes this id as both the profile user and the selected client, and every row stored
     * by activity() gets it as its user. Screens that query for the selected client therefore find
     * those rows.
     */
    public static final int USER = 7;

    private StoredDefinitions() {}

    /**
     * Writes preferences only: the basic-auth type, the coach clubs value and the two user ids.
     * Nothing goes to the database or the network.
     */
    public static void logIn() {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        VelratoAppBase.prefs.putString("profile.coach_clubs", "4");
        VelratoAppBase.prefs.putInt("profile.userid", USER);
        VelratoAppBase.prefs.putInt("selected_coach_client.user_id", USER);
    }

    /**
     * The coach account listed in user.json, and the user id of the first client in the coach's
     * client list; the second client has CLIENT + 1.
     */
    public static final String COACH = "plan.coach@mail.example";
    public static final int CLIENT = 501;

    /**
     * A stand-in on port 443 whose content is the platform's: the coach's club and client (with the times the
     * client did the bench press), activity definitions with their muscle groups and instructions (the strength ones
     * need a barbell), and a one-day workout plan of a bench press and a run.
     */
    public static BackendStandIn startBackend(Class<?> testClass) throws Exception {
        // Each test class gets its own content directory named after the class. mkdirs creates the
        // nested folders that the JSON files are written into.
        File content = new File("target/backend-content/" + testClass.getSimpleName());
        new File(content, "plan").mkdirs();
        new File(content, "club/7/coach/41").mkdirs();
        // The time in seconds, as the JSON timestamps use it, so the client's past activities land
        // 42 and 7 days before the run.
        long now = System.currentTimeMillis() / 1000;
        write(new File(content, "user.json"), "[{\"id\":41,\"email\":\"" + COACH + "\",\"firstname\":\"Nina\",\"lastname\":\"Coach\","
                + "\"club_ids\":[7],\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        write(new File(content, "club/7/coach/41/clients.json"), "[{\"member_id\":31,\"firstname\":\"Cas\",\"lastname\":\"Client\","
                + "\"user_id\":" + CLIENT + ",\"club_id\":7,\"email\":\"cas@mail.example\"},{\"member_id\":32,\"firstname\":\"Dora\","
                + "\"lastname\":\"Client\",\"user_id\":" + (CLIENT + 1) + ",\"club_id\":7,\"email\":\"dora@mail.example\"}]");
        new File(content, "activity").mkdirs();
        // Definitions 55, 56 and 190 are type 1 (strength) and 57 is type 0. Only 55 carries
        // instruction steps.
        write(new File(content, "activity/definition.json"), "[" + definitionJson(55, "Bench press", 1, "chest_all", "Lie down", "Push the bar")
                + "," + definitionJson(56, "Squat", 1, "legs_quads") + "," + definitionJson(57, "Running", 0, "legs_calves")
                // the example that the training details' onboarding shows
                + "," + definitionJson(190, "Biceps curl", 1, "arms_biceps") + "]");
        // Two done bench press activities of CLIENT, 42 and 7 days ago. The later one has two sets
        // with different weights, so a most-recent lookup can be told apart from the earlier one.
        write(new File(content, "activity.json"), "[" + activityJson(801, 55, CLIENT, 1, now - 42 * 86400, "\"reps\":[12],\"weights\":[20]")
                + "," + activityJson(802, 55, CLIENT, 1, now - 7 * 86400, "\"reps\":[12,10],\"weights\":[22,24]") + "]");
        // The plan's entries pass 0 as id, user, done and timestamp. With a timestamp of 0,
        // activityJson leaves the timestamp field out.
        write(new File(content, "plan/definition.json"), "[{\"id\":300,\"plan_id\":300,\"name\":\"Harbour Basics\",\"description\":\"A bench press and a run\",\"goal\":1,\"difficulty\":1,"
                + "\"repeat_nr\":1,\"pro\":0,\"days_per_week\":1,\"privacy_setting\":0,\"is_custom\":0,\"is_public\":1,"
                + "\"is_circuit_training\":0,\"timestamp_edit\":" + now + ",\"deleted\":0,\"day_names\":[\"Day 1\"],\"act_days\":[["
                + activityJson(0, 55, 0, 0, 0, "\"reps\":[12,10],\"weights\":[20,20]") + "," + activityJson(0, 57, 0, 0, 0, "\"duration\":600") + "]]}]");
        return BackendStandIn.start(443, content);
    }

    private static String definitionJson(long id, String name, int type, String muscleKey, String... instructions) {
        // Joins the steps as a JSON string array, with a comma before every step except the first.
        // No steps gives an empty array. Steps are not escaped, so they must not contain quotes.
        StringBuilder steps = new StringBuilder();
        for (String step : instructions) steps.append(steps.length() == 0 ? "" : ",").append('"').append(step).append('"');
        // Type 1 adds uses_weights, reps 12 and 10, rests of 60 and barbell equipment. Any other
        // type gets a 600 duration and has_distance instead.
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"type\":" + type + ",\"addable\":1,\"thumb\":\"thumb" + id + "\",\"img\":\"still" + id + "\",\"url_id\":\"url" + id + "\",\"searchfield\":\""
                + name.toLowerCase() + "\",\"primary_muscle_groups_keys\":[\"" + muscleKey + "\"],\"instructions\":[" + steps + "]"
                + (type == 1 ? ",\"uses_weights\":1,\"reps\":[12,10],\"rest_sets\":[60,60],\"equipment\":\"Barbell\",\"equipment_keys\":[\"barbell\"]" : ",\"duration\":600,\"has_distance\":1") + "}";
    }

    private static String activityJson(long id, long definition, long user, int done, long timestamp, String values) {
        // A positive timestamp is written as timestamp; 0 or less leaves that field out, while
        // timestamp_edit always gets the value. values is spliced in raw as the last members, so
        // it must be valid JSON members with no trailing comma.
        return "{\"act_inst_id\":" + id + ",\"order\":0,\"done\":" + done + ",\"deleted\":0,\"timestamp_edit\":" + timestamp
                + ",\"rest_after_exercise\":null,\"external_activity_id\":null,\"external_origin\":null,\"act_id\":" + definition
                + ",\"user_id\":" + user + ",\"kcal\":0," + (timestamp > 0 ? "\"timestamp\":" + timestamp + "," : "") + values + "}";
    }

    /**
     * The coach signs up and logs in on the access screen (the login sync stores the platform's content), and picks
     * the client on the home screen's client list, as the activity and workout screens act for the selected client.
     */
    public static Virtuagym logInOnTheBackend() throws Exception {
        // Signing up and logging in starts the home screen. Its intent is taken from the shadow
        // application to build that activity.
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessActivity access = CoachingAccessLoginTest.signUpAndLogIn(app, COACH, CoachingAccessLoginTest.PASSWORD);
        ActivityController<CoachHomeActivity> controller = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity());
        CoachHomeActivity home = controller.setup().visible().get();
        RecyclerView clients = home.findViewById(R.id.coach_client_list);
        // The client list fills asynchronously after the login sync, so the tap waits until at
        // least one row exists.
        CoachingAccessLoginTest.waitFor(() -> clients.getChildCount() > 0);
        Finger.tap(clients.getChildAt(0));
        // the client's screen comes to the front
        controller.pause().stop();
        // what the client screen's pull to refresh enqueues, once the login's syncs are done: the client's own
        // activities come in
        SyncWorkersBackendTest.finishedSync(app);
        // With ExistingWorkPolicy.KEEP, an unfinished sync of the same name would turn this call
        // into a no-op, so finishedSync runs first.
        access.presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.getType(), ExistingWorkPolicy.KEEP);
        // Waits until the latest work is the selected-client sync and has reached a finished
        // state. Failed or cancelled also count as finished, so this only waits and does not check
        // success.
        CoachingAccessLoginTest.waitFor(() -> {
            WorkInfo last = SyncWorkersBackendTest.lastSync(app);
            return last != null && last.getTags().contains(CoachSelectedClientSyncWorker.class.getName()) && last.getState().isFinished();
        });
        // Clears the activities started during login and client selection, so the caller's next
        // getNextStartedActivity sees only what it starts itself.
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    /**
     * A platform definition: delegates with club null.
     */
    public static ActivityDefinition definition(long id, String name, Type type, String muscleKey, String... instructions) {
        return definition(id, null, name, type, muscleKey, instructions);
    }

    /** A definition of the platform (club null) or a club's own one, which has no video. */
    public static ActivityDefinition definition(long id, Long club, String name, Type type, String muscleKey, String... instructions) {
        ActivityInstruction[] steps = new ActivityInstruction[instructions.length];
        // Each instruction is tied to the definition's id and keeps the given order.
        for (int i = 0; i < instructions.length; i++) steps[i] = new ActivityInstruction(id, instructions[i]);
        // Strength definitions get reps 12 and 10, rests 60 and 60, and zero duration. Every other
        // type gets no sets or rests and 600 seconds.
        boolean strength = type == Type.STRENGTH;
        List<Integer> sets = strength ? Arrays.asList(12, 10) : null;
        // The url, still and thumb names come from the id in the same way as in definitionJson.
        // The id is also cast into an int field, so it must fit in an int.
        return new ActivityDefinition(id, name, name + " description", "url" + id, true, name.toLowerCase(), type, 0,
                Difficulty.values()[0], null, Collections.<String>emptyList(), muscleKey, Collections.singletonList(muscleKey),
                null, Collections.<String>emptyList(), new Duration(strength ? 0L : 600L, TimeUnit.SECONDS),
                null, null, "still" + id, "still" + id, "thumb" + id, "thumb" + id, (int) id, false, 5f, club, false, strength, false, false, false, false,
                null, null, false, false, SetType.REPS, sets, null, strength ? Arrays.asList(60, 60) : null, 30, null, null,
                AvatarType.MALE, Arrays.asList(steps), null, null, false);
    }

    /**
     * All definitions are inserted in one InsertActivityDefinitionsListTransaction, run to its end
     * on the test thread.
     */
    public static void store(ActivityDefinition... definitions) throws InterruptedException {
        await((s, c) -> new InsertActivityDefinitionsListTransaction(Arrays.asList(definitions)).execute(c));
    }

    /** A strength activity of the user on a day, done or planned, with its sets, stored as the sync stores it. */
    public static Activity activity(long definition, long day, boolean done, StrengthSet... sets) throws InterruptedException {
        // Zero seconds, for a strength activity.
        return activity(definition, day, done, 0, sets);
    }

    /** As above, lasting the given seconds (a cardio activity's duration). */
    public static Activity activity(long definition, long day, boolean done, long seconds, StrengthSet... sets) throws InterruptedException {
        // Planned and edited on the same day, with order 1, owned by USER and not deleted. The
        // instance is returned after the insert so callers can read the local id the insert sets
        // on it.
        Activity activity = new Activity(null, null, definition, (long) USER, null, null, new Duration(seconds, TimeUnit.SECONDS), done, 0,
                new Velocity(0f, VelocityUnit.KPH), new Distance(0f, DistanceUnit.KM), null, null, null, null, null, 1,
                Timestamp.Factory.fromMillis(day), Timestamp.Factory.fromMillis(day), Arrays.asList(sets), SetType.REPS,
                null, null, null, null, false, null, null, null, true, false);
        await((s, c) -> new InsertActivities(Collections.singletonList(activity)).execute(c));
        return activity;
    }

    /** Lets the screen's coroutines and database reads run until the condition holds (at most 5 s). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 100 rounds. Each round advances the looper 50 ms, which runs posted
        // main-thread work, then sleeps 50 ms of real time so background threads can progress; 100
        // rounds of 50 ms give the 5 s bound. The loop stops as soon as the condition holds but
        // does not fail if it never does.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A final idle runs whatever the last round posted, including when the condition already
        // held at the first check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
