package velrato.android.virtuagym.presentation.screen.coach.access.view;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * Sign-up, log-in and the login sync on this build's access screen, against the backend stand-in: the
 * platform's content (the new coach's clubs, a club, an activity definition) is in the stand-in's content
 * folder, the account is made by the app's own sign-up.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class CoachingAccessLoginTest {

    public static final String EMAIL = "new.coach@mail.example";
    public static final String PASSWORD = "secret123";

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = startBackendWithACoach(CoachingAccessLoginTest.class);
    }

    /** A stand-in on port 443 whose content folder has the coach's account fields, club and an activity definition. */
    public static BackendStandIn startBackendWithACoach(Class<?> testClass) throws Exception {
        return BackendStandIn.start(443, contentWithACoach(testClass));
    }

    /** The content folder of startBackendWithACoach, for a test that adds to it before starting the stand-in. */
    public static File contentWithACoach(Class<?> testClass) throws Exception {
        File content = new File("target/backend-content/" + testClass.getSimpleName());
        new File(content, "activity").mkdirs();
        write(new File(content, "user.json"), "[{\"email\":\"" + EMAIL + "\",\"firstname\":\"Nina\",\"lastname\":\"Coach\","
                + "\"club_ids\":[7],\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}],"
                + "\"user_privacy_settings\":{\"visible_name\":\"full_name\",\"can_send_messages_and_buddy_invites\":\"people_i_follow\","
                + "\"view_profile\":\"people_i_follow\",\"view_progress_pictures\":\"people_i_follow\",\"view_nutrition\":\"people_i_follow\","
                + "\"view_progress_and_challenges\":\"people_i_follow\",\"view_followers_and_following\":\"people_i_follow\","
                + "\"view_exercises\":\"people_i_follow\",\"visible_on_leaderboard\":\"visible\"}}]");
        write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\",\"superclub_id\":0}]");
        write(new File(content, "activity/definition.json"), "[{\"id\":5,\"name\":\"Push-up\",\"type\":1,\"url_id\":\"push-up\"}]");
        return content;
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void signUpThenLogInFillsTheDatabaseAndAWrongPasswordShowsTheLoginError() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessActivity access = openAccessScreen(app);

        // the sign-up that the access screen's coach onboarding sends (RegisterNewCoachAction)
        access.presenter.emailAccessRequester.signUp(EMAIL, PASSWORD, false).toBlocking().value();

        submit(access, R.id.login_button, EMAIL, "wrong-password");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text) != null
                && app.getString(R.string.signuplogin_login_error_message).equals(dialogText()));

        submit(access, R.id.login_button, EMAIL, PASSWORD);
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && CoachHomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(1, count(app, "SELECT COUNT(*) FROM club WHERE id = ?", "7"));
        assertEquals(1, count(app, "SELECT COUNT(*) FROM activitydef WHERE actdefid = ?", "5"));
    }

    /** signUpAndLogIn as the coach of startBackendWithACoach. */
    public static CoachingAccessActivity signUpAndLogIn(Virtuagym app) throws InterruptedException {
        return signUpAndLogIn(app, EMAIL, PASSWORD);
    }

    /**
     * The user signs up on the access screen and logs in; returns when the login sync has opened the coach home
     * and the access screen, which then finished, is paused as Android pauses it: left resumed, it stayed
     * subscribed to the static SyncBus and opened the coach home again at every later sync's end.
     */
    public static CoachingAccessActivity signUpAndLogIn(Virtuagym app, String email, String password) throws InterruptedException {
        CoachingAccessActivity access = openAccessScreen(app);
        access.presenter.emailAccessRequester.signUp(email, password, false).toBlocking().value();
        submit(access, R.id.login_button, email, password);
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && CoachHomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(access);
        return access;
    }

    /** The launcher's way to the access screen, on a device whose network reaches the internet. */
    public static CoachingAccessActivity openAccessScreen(Virtuagym app) {
        goOnline(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(HomeActivity.class, launch).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(CoachingAccessActivity.class, next).setup().visible().get();
    }

    /** A device whose network reaches the internet, running the app in its own process. */
    public static void goOnline(Virtuagym app) {
        // Android names the app's process after its package (Robolectric leaves it unset): WorkManager
        // runs work only in that process
        app.getApplicationInfo().processName = app.getPackageName();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Signs the account up (once per stand-in) and logs in on the access screen, whose login sync stores the platform's content. */
    public static Virtuagym logIn(String email, String password) throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        signUpAndLogIn(app, email, password);
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    /** The access screen's button pressed twice, as a user does: once to show the form, once to send it. */
    public static void submit(Activity access, int button, String email, String password) {
        Finger.tap(access.findViewById(button));
        ((RoundedCornersInputEditText) access.findViewById(R.id.email)).getEditText().setText(email);
        ((RoundedCornersInputEditText) access.findViewById(R.id.password)).getEditText().setText(password);
        Finger.tap(access.findViewById(button));
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.text)).getText().toString();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    public static int count(Virtuagym app, String sql, String argument) {
        try (Cursor cursor = app.fitnessDatabase.getReadableDatabase().rawQuery(sql, new String[]{argument})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    public static void write(File file, String json) throws Exception {
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** What the stand-in keeps under a v0 path, as its API answers it (through OkHttp, as the app asks). */
    public static String stored(String path) {
        Request request = new Request.Builder().url("https://api.fitplatform.example/api/v0/" + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (Exception e) {
            return "";
        }
    }
}
