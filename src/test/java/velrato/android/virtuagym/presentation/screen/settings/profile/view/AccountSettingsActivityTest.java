package velrato.android.virtuagym.presentation.screen.settings.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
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

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.model.user.User;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.RenmeVioActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * Account settings: what the name, e-mail and username dialogs store on the backend stand-in, and the height dialog's
 * unit; the privacy settings, loaded from the stand-in, changed and saved there.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AccountSettingsActivityTest {
    private static BackendStandIn backend;
    private AccountSettingsActivity account;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = CoachingAccessLoginTest.startBackendWithACoach(AccountSettingsActivityTest.class);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    private Dialog open(int row) {
        account.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    private static void confirm(Dialog dialog) throws InterruptedException {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void nameEmailAndUsernameDialogsStoreWhatIsTypedOnTheBackend() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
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

        User user = account.editNameDialog.fitnessUserRequester.getCurrentUser().toBlocking().value();
        assertEquals("Bea Mol bea@example.org bea", user.getFirstName() + " " + user.getLastName() + " " + user.getEmail() + " " + user.getUserName());
        assertEquals("Bea Mol", VelratoAppBase.prefs.getString("profile.fullname"));
    }

    @Test
    public void privacySettingsLoadAndAChangedOneIsSaved() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        CoachingAccessLoginTest.signUpAndLogIn(app);
        shadowOf(app).clearNextStartedActivities();
        RenmeVioActivity privacy = openPrivacy(app);
        assertEquals(app.getString(R.string.full_name), ((TextView) privacy.findViewById(R.id.visible_name_value)).getText().toString());

        // the visible name row's options: first name only, then save
        privacy.findViewById(R.id.visible_name_holder).performClick();
        RadioGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (app.getString(R.string.first_name_only).contentEquals(((TextView) options.getChildAt(i)).getText())) {
                options.getChildAt(i).performClick();
            }
        }
        shadowOf(privacy).clickMenuItem(R.id.menu_save);
        waitFor(privacy::isFinishing);

        RenmeVioActivity again = openPrivacy(app);
        assertEquals(app.getString(R.string.first_name_only), ((TextView) again.findViewById(R.id.visible_name_value)).getText().toString());
    }

    /** The settings' privacy row, and the privacy screen it opens once it has loaded (its rows shown and tappable). */
    private static RenmeVioActivity openPrivacy(Virtuagym app) throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.privacy_settings).performClick();
        RenmeVioActivity privacy = Robolectric.buildActivity(RenmeVioActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the rows fade in
            return privacy.findViewById(R.id.visible_name_holder).isShown();
        });
        assertTrue(privacy.findViewById(R.id.visible_name_holder).getHeight() > 0);
        return privacy;
    }

    @Test
    public void aHeightInCentimetresIsSavedFromTheCentimetreField() {
        LoggedInCoach.logIn();
        account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        VelratoAppBase.prefs.setLengthUsesMetric(true);
        VelratoAppBase.prefs.getPreferences().edit().putFloat("profile.length", 170f).apply();
        Dialog height = open(R.id.height_view);
        type(height, R.id.height_cm, "182");
        height.findViewById(R.id.button_ok).performClick();

        assertEquals(182f, VelratoAppBase.prefs.getPreferences().getFloat("profile.length", 0f), 0f);
        assertTrue(VelratoAppBase.prefs.getLengthUsesMetric());
        // the height row shows it, and again when the screen is opened anew
        assertEquals("182 Cm", heightRow());
        account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        assertEquals("182 Cm", heightRow());
    }

    private String heightRow() {
        return ((TextView) account.findViewById(R.id.height_view).findViewById(R.id.subtitle)).getText().toString();
    }
}
