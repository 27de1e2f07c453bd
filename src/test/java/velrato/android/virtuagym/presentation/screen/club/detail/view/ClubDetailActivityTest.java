package velrato.android.virtuagym.presentation.screen.club.detail.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The member's club detail, opened from the app, shows the club stored by the sync. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ClubDetailActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void theMembersClubIsShown() throws Exception {
        SQLiteDatabase db = ((Virtuagym) RuntimeEnvironment.getApplication()).fitnessDatabase.getWritableDatabase();
        db.execSQL("insert into club (id, url_id, name, domain, logo, gradient_start, android_application_id, ios_app_id,"
                + " country_code, street_name, location, formatted_address, lang) values (5, 'alpha-gym', 'Alpha Gym', 'gym',"
                + " 'alpha.png', 0, '', '', 'NL', 'Main Street 1', '52.37,4.89', 'Main Street 1, Amsterdam', 'en')");
        VelratoAppBase.prefs.getPreferences().edit().putString("profile.authtype", "authtype.basicauth")
                .putLong("profile.primary_club", 5L).putString("profile.clubs", "|5|").commit();
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openNewClubDetail();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ClubDetailActivity screen = Robolectric.buildActivity(ClubDetailActivity.class, intent).setup().visible().get();

        TextView name = screen.findViewById(R.id.club_name);
        ApiStub.until(() -> "Alpha Gym".contentEquals(name.getText()));
        assertEquals("Alpha Gym", name.getText().toString());
    }
}
