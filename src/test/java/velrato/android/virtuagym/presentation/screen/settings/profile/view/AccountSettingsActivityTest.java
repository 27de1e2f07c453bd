package velrato.android.virtuagym.presentation.screen.settings.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions.definition;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import velrato.android.activity_core.domain.db.activitydefinition.StoredDefinitions;
import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.model.user.User;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragmentTest;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.PrivacySettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * Account settings: what the name, e-mail and username dialogs store on the backend stand-in, and the height dialog's
 * unit; the privacy settings, loaded from the stand-in, changed and saved there.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AccountSettingsActivityTest {
    /**
     * Shared by all tests in the class: started before them and closed after them.
     */
    private static BackendStandIn backend;
    /**
     * Set by each test before it calls any helper that reads it; those helpers would fail on a
     * null account.
     */
    private AccountSettingsActivity account;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = CoachingAccessLoginTest.startBackendWithACoach(AccountSettingsActivityTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * getLatestDialog returns the most recently created dialog. If the tap opens none, it returns
     * an older dialog (or null), which is why the row loop below compares against the dialog seen
     * before the tap.
     */
    private Dialog open(int row) {
        tapOnScreen(account.findViewById(row));
        return ShadowDialog.getLatestDialog();
    }

    /** Scrolls the view's screen to it, as a user does, and taps it. */
    public static void tapOnScreen(View view) {
        // With immediate set to true, the view's parents are asked to scroll its whole bounds onto
        // the screen at once, before the tap, as a user would have to.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Finger.tap(view);
    }

    /**
     * field must be an EditText inside this dialog, or the cast fails.
     */
    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    /**
     * The dialog must be an android.app.AlertDialog for getButton to be reachable.
     */
    private static void confirm(Dialog dialog) throws InterruptedException {
        Finger.tap(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
        // Waits until the dialog has closed, so the next dialog is not opened while this one is
        // still handling its OK.
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void nameEmailAndUsernameDialogsStoreWhatIsTypedOnTheBackend() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        // Built without an intent, straight after login, rather than through the settings screen.
        account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();

        Dialog name = open(R.id.name_view);
        type(name, R.id.input_firstname, "Bea");
        type(name, R.id.input_lastname, "Mol");
        confirm(name);
        Dialog email = open(R.id.email_view);
        type(email, R.id.input_email, "bea@example.org");
        confirm(email);
        Dialog username = open(R.id.username_view);
        type(username, R.id.input_username, "bea");
        confirm(username);

        // Reads the current user through the name dialog's requester, blocking until it is
        // emitted.
        User user = account.editNameDialog.fitnessUserRequester.getCurrentUser().toBlocking().value();
        // All four fields are joined into one string, so a single failure message shows every
        // stored value at once.
        assertEquals("Bea Mol bea@example.org bea", user.getFirstName() + " " + user.getLastName() + " " + user.getEmail() + " " + user.getUserName());
        // The full name is also written to the preferences as first name, a space, then last name.
        assertEquals("Bea Mol", VelratoAppBase.prefs.getString("profile.fullname"));
    }

    /**
     * As a coach uses them: the coach home's Account tab's Settings, its Account row, where each row opens its dialog
     * or screen; then its Player row, where each check box (read by its label), a coach and a display density are
     * picked and stored.
     */
    @Test
    public void eachAccountAndTrainingSettingsRowIsTappedOnTheScreenFromTheCoachHome() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        // Each screen is built from the intent the previous step started, so the test follows the
        // same path a user takes: login, coach home, settings, account.
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        CoachHomeAccountFragmentTest.tapTheSettingsAction(home);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        tapOnScreen(settings.findViewById(R.id.account_settings));
        account = Robolectric.buildActivity(AccountSettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Each row is tapped in turn. Every row except weight must open a dialog.
        for (int row : new int[] {R.id.name_view, R.id.username_view, R.id.email_view, R.id.birthday_view, R.id.gender_view,
                R.id.height_view, R.id.weight_view, R.id.wheelchair_use_view, R.id.weight_unit_view, R.id.distance_unit_view}) {
            // Remembered so that a row that opens nothing cannot pass by returning the previous
            // row's dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            Dialog dialog = open(row);
            // The row's resource entry name, such as "height_view", is used as the assertion
            // message so a failure names the row.
            String name = app.getResources().getResourceEntryName(row);
            // The weight row starts an activity instead of showing a dialog.
            if (row == R.id.weight_view) {
                assertNotNull(name, shadowOf(app).getNextStartedActivity());
            } else {
                assertTrue(name, dialog != before && dialog.isShowing());
                // Dismissed so the dialog does not stay on top while the next row is tapped.
                dialog.dismiss();
            }
        }

        StoredDefinitions.store(definition(190, "Biceps curl", Type.STRENGTH, "arms_biceps")); // the density example's activity, as a sync stores it
        tapOnScreen(settings.findViewById(R.id.player_settings));
        TrainingSettingsActivity training = Robolectric.buildActivity(TrainingSettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Paired by index with labels: each box's text must equal the label at the same position.
        int[] boxes = {R.id.settings_checkbox_audio_repetition_ticker, R.id.settings_checkbox_audio_voice_feedback,
                R.id.settings_checkbox_sound_effects};
        String[] labels = {"Repetition ticker", "Voice feedback", "Sound effects"};
        for (int i = 0; i < boxes.length; i++) {
            CheckBox checkBox = training.findViewById(boxes[i]);
            assertEquals(labels[i], checkBox.getText().toString());
            tapOnScreen(checkBox);
            // Each box must start checked, because one tap must leave it unchecked.
            assertFalse(checkBox.isChecked());
        }
        AudioPreferences audio = training.audioPreferences;
        // All three audio preferences must follow their boxes to false.
        assertFalse(audio.resolveRepetitionTickerEnabled() || audio.resolveVoiceFeedbackEnabled() || audio.resolveSoundEffectsEnabled());
        tapOnScreen(training.findViewById(R.id.female_coach_selected));
        // The female coach is stored as 1. The default of 0 means a missing value fails the
        // assertion.
        assertEquals(1, VelratoAppBase.prefs.getInt("usersettings.avatar_type", 0));
        SliderView slider = training.findViewById(R.id.display_density_slider);
        // The slider's options are picked by the enum ordinal, so the option list must follow the
        // DisplayDensity order.
        tapOnScreen(slider.getOptions().get(DisplayDensity.ADVANCED.ordinal()));
        // Read back through a new interactor, so the value comes from storage rather than from the
        // screen.
        assertEquals(DisplayDensity.ADVANCED, new TrainingSettingsDisplayDensityInteractor().getStoredDisplayDensity());
    }

    @Test
    public void privacySettingsLoadAndAChangedOneIsSaved() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        // Drops intents left over from logging in, so openPrivacy's getNextStartedActivity
        // receives the privacy screen's intent.
        shadowOf(app).clearNextStartedActivities();
        PrivacySettingsActivity privacy = openPrivacy(app);
        // Before any change, the loaded value shows as the full-name option.
        assertEquals(app.getString(R.string.full_name), ((TextView) privacy.findViewById(R.id.visible_name_value)).getText().toString());

        // the visible name row's options: first name only, then save
        tapOnScreen(privacy.findViewById(R.id.visible_name_holder));
        RadioGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Options are matched by their text against the string resource, so their order in the
            // group does not matter; contentEquals compares the CharSequence directly.
            if (app.getString(R.string.first_name_only).contentEquals(((TextView) options.getChildAt(i)).getText())) {
                Finger.tap(options.getChildAt(i));
            }
        }
        // Saving from the menu finishes the screen; the wait below treats finishing as the end of
        // the save.
        shadowOf(privacy).clickMenuItem(R.id.menu_save);
        waitFor(privacy::isFinishing);

        // A new screen loads the settings again, so it must now show the saved choice.
        PrivacySettingsActivity again = openPrivacy(app);
        assertEquals(app.getString(R.string.first_name_only), ((TextView) again.findViewById(R.id.visible_name_value)).getText().toString());
    }

    /** The settings' privacy row, and the privacy screen it opens once it has loaded (its rows shown and tappable). */
    private static PrivacySettingsActivity openPrivacy(Virtuagym app) throws Exception {
        // A fresh settings screen is built on each call.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tapOnScreen(settings.findViewById(R.id.privacy_settings));
        PrivacySettingsActivity privacy = Robolectric.buildActivity(PrivacySettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> {
            // Each poll advances the main looper by 300 ms so the fade-in animation can progress;
            // isShown is true only once the view and all its parents are visible.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the rows fade in
            return privacy.findViewById(R.id.visible_name_holder).isShown();
        });
        // A height above zero shows the row has been laid out, so later taps reach it.
        assertTrue(privacy.findViewById(R.id.visible_name_holder).getHeight() > 0);
        return privacy;
    }

    /**
     * A user picks miles for distances, and the sync that stores it ends; then the network goes and she picks pounds
     * for weights: the sync fails, the weight unit goes back to kilograms, and the distances stay in miles.
     */
    @Test
    public void aUnitChangeThatFailsToSyncLeavesAnEarlierSyncedOne() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().visible().get();
        // The first unit change is made while the network is up, so its sync succeeds.
        pickUnit(R.id.distance_unit_view, R.string.distance_unit_imperial);

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Gives the active network capabilities with nothing set, which cuts the app off from the
        // network for the next change.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // Made while offline, so its sync fails; the weight row must fall back to the metric unit.
        pickUnit(R.id.weight_unit_view, R.string.weight_unit_imperial);

        // Both rows are joined into one string, such as the kilogram string, a space, then the
        // mile string, so one assertion covers both units.
        assertEquals(app.getString(R.string.weight_unit_metric) + " " + app.getString(R.string.distance_unit_imperial),
                unitRow(R.id.weight_unit_view) + " " + unitRow(R.id.distance_unit_view));
    }

    /** Taps the unit row and the unit's option in its dialog; waits for the sync that follows to end. */
    private void pickUnit(int row, int unit) throws Exception {
        // Every option in the group whose text equals the unit string is tapped.
        RadioGroup options = open(row).findViewById(R.id.radio_group);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (account.getString(unit).contentEquals(((TextView) options.getChildAt(i)).getText())) {
                Finger.tap(options.getChildAt(i));
            }
        }
        // The loading dialog closes when the sync ends, whether it succeeded or failed, so the
        // wait covers both cases.
        waitFor(() -> !account.changeUnitLoadingDialog.isShowing());
    }

    private String unitRow(int row) {
        // The subtitle of a unit row holds the unit it currently shows.
        return ((TextView) account.findViewById(row).findViewById(R.id.subtitle)).getText().toString();
    }

    @Test
    public void aHeightInCentimetresIsSavedFromTheCentimetreField() {
        // Logs in as a coach without signing up through the screens.
        LoggedInCoach.logIn();
        account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        // Metric units with a preset height of 170, so reading 182 afterwards proves the dialog
        // wrote the new value.
        VelratoAppBase.prefs.setLengthUsesMetric(true);
        VelratoAppBase.prefs.getPreferences().edit().putFloat("profile.length", 170f).apply();
        Dialog height = open(R.id.height_view);
        type(height, R.id.height_cm, "182");
        // The height dialog's own OK button is tapped, not an AlertDialog positive button.
        Finger.tap(height.findViewById(R.id.button_ok));

        // A delta of 0 means the stored height must be exactly 182.
        assertEquals(182f, VelratoAppBase.prefs.getPreferences().getFloat("profile.length", 0f), 0f);
        assertTrue(VelratoAppBase.prefs.getLengthUsesMetric());
        // the height row shows it, and again when the screen is opened anew
        assertEquals("182 Cm", heightRow());
        // A fresh screen reads the height from the preferences again, so the row text is not
        // carried over from the first screen.
        account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        assertEquals("182 Cm", heightRow());
    }

    private String heightRow() {
        // The subtitle inside the height row shows the stored height with its unit.
        return ((TextView) account.findViewById(R.id.height_view).findViewById(R.id.subtitle)).getText().toString();
    }
}
