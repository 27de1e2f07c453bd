package velrato.android.virtuagym.presentation.screen.coach.client.add.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A coach adds a client (Navigator.openAddClient) in a club whose country is not known: the address step's
 * country list starts at its first country and gives the code of the chosen one (CoachClientsBackendTest adds
 * one in a club with its country).
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class AddClientActivityTest {

    @Rule
    public final TestRule io = LoggedInCoach.ioInPlace();

    private AddClientActivity screen;

    @Before
    public void setUp() {
        LoggedInCoach.logIn();
    }

    private void open() {
        screen = Robolectric.buildActivity(AddClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddClientActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stepper's next (on the last step: complete) button. */
    private View next() {
        ViewGroup stepper = screen.findViewById(R.id.stepperLayout);
        return ((ViewGroup) stepper.getChildAt(stepper.getChildCount() - 1)).getChildAt(1);
    }

    private void type(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private void toAddressStep() {
        Finger.tap(screen.findViewById(R.id.first_name_field));
        type(R.id.first_name_field, "Mia");
        type(R.id.last_name_field, "Vos");
        type(R.id.email_field, "mia@example.com");
        Finger.tap(next());
    }

    @Test
    public void withoutTheClubsCountryTheListStartsAtItsFirstCountry() {
        VelratoAppBase.prefs.remove("primary_club.country_code");
        open();
        toAddressStep();

        Spinner countries = screen.findViewById(R.id.countries);
        countries.setSelection(1);
        assertEquals("Belgium", countries.getSelectedItem());
        assertEquals("BE", screen.getAddressView().getSelectedCountryCode());
    }
}
