package velrato.android.virtuagym.presentation.screen.settings.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.AnsweredRequests;
import velrato.android.virtuagym.LoggedInCoach;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** Account settings: what the name, e-mail, username and height dialogs send and store. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AccountSettingsActivityTest {
    private AnsweredRequests api;
    private AccountSettingsActivity account;

    @Before
    public void openAccountSettings() {
        LoggedInCoach.logIn();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        api = new AnsweredRequests();
        account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
    }

    @After
    public void removeAnswers() {
        AnsweredRequests.remove();
    }

    private Dialog open(int row) {
        account.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    private String confirm(Dialog dialog, String method, String path) {
        api.sent.clear();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String sent = api.await(method, path);
        assertNotNull(api.sent.toString(), sent);
        AnsweredRequests.until(() -> !dialog.isShowing());
        return sent;
    }

    @Test
    public void nameEmailAndUsernameDialogsSendAndStoreWhatIsTyped() {
        Dialog name = open(R.id.name_view);
        type(name, R.id.input_firstname, "Bea");
        type(name, R.id.input_lastname, "Mol");
        String sent = confirm(name, "PUT", "/user/current?");
        assertTrue(sent, sent.contains("\"firstname\":\"Bea\"") && sent.contains("\"email\":\"" + LoggedInCoach.EMAIL + "\""));
        assertEquals("Bea Mol", VelratoAppBase.prefs.getString("profile.fullname"));

        Dialog email = open(R.id.email_view);
        type(email, R.id.input_email, "bea@example.org");
        sent = confirm(email, "PUT", "/user/current/email?");
        assertTrue(sent, sent.contains("\"email\":\"bea@example.org\""));
        assertEquals("bea@example.org", VelratoAppBase.prefs.getEmail());

        Dialog username = open(R.id.username_view);
        type(username, R.id.input_username, "bea");
        sent = confirm(username, "PUT", "/user/current?");
        assertTrue(sent, sent.contains("\"username\":\"bea\""));
        assertEquals("bea", VelratoAppBase.prefs.getString("profile.username"));
    }

    @Test
    public void aHeightInCentimetresIsSavedFromTheCentimetreField() {
        VelratoAppBase.prefs.setLengthUsesMetric(true);
        VelratoAppBase.prefs.getPreferences().edit().putFloat("profile.length", 170f).apply();
        Dialog height = open(R.id.height_view);
        type(height, R.id.height_cm, "182");
        height.findViewById(R.id.button_ok).performClick();

        assertEquals(182f, VelratoAppBase.prefs.getPreferences().getFloat("profile.length", 0f), 0f);
        assertTrue(VelratoAppBase.prefs.getLengthUsesMetric());
    }
}
