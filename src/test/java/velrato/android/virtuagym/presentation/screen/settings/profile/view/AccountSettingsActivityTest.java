package velrato.android.virtuagym.presentation.screen.settings.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import velrato.android.virtuagym.pro.sportgooi.R;

/** Account settings: what the name, e-mail and username dialogs store on the backend stand-in, and the height dialog's unit. */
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
