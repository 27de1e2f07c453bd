package velrato.android.virtuagym.presentation.screen.coach.client.detail.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A coach opens the selected client's detail screen, with the intent Navigator.openElriTecDetail builds. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ElriTecDetailActivityTest {

    @Rule
    public final TestRule io = LoggedInCoach.ioInPlace();

    @Test
    public void theSelectedClientsDetailShowsTheClient() {
        SQLiteDatabase db = LoggedInCoach.logIn();
        long client = LoggedInCoach.client(db, 11, "Jan", "Smit");
        LoggedInCoach.select(client, 11);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElriTecDetailActivity.class)
                .putExtra("show_client_invitation_dialog", false);
        ElriTecDetailActivity detail = Robolectric.buildActivity(ElriTecDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Jan Smit", ((TextView) detail.findViewById(R.id.coach_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.coach_client_gender).getVisibility());
    }
}
