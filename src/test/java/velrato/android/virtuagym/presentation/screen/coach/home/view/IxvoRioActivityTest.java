package velrato.android.virtuagym.presentation.screen.coach.home.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.ElriTecDetailActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The coach home's clients tab: the club's clients from the database, searched, and one opened. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class IxvoRioActivityTest {

    @Rule
    public final TestRule io = LoggedInCoach.ioInPlace();

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.client_name)).getText()).append(';');
        }
        return names.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCoachSeesTheClientsSearchesThemAndOpensOne() {
        SQLiteDatabase db = LoggedInCoach.logIn();
        LoggedInCoach.client(db, 11, "Jan", "Smit");
        long anna = LoggedInCoach.client(db, 12, "Anna", "Jansen");
        // The library tab's tip was seen once (its card has no pointer_icon to hide yet).
        VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_library_enabled", false);
        IxvoRioActivity home = Robolectric.buildActivity(IxvoRioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IxvoRioActivity.class)).setup().visible().get();
        idle();

        RecyclerView list = home.findViewById(R.id.coach_client_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Anna Jansen;Jan Smit;", names(list));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.checkbox).getVisibility());

        ((FixedSearchBar) home.findViewById(R.id.search_bar)).setText("jans");
        idle();
        list.layout(0, 0, 1000, 2000);
        assertEquals("Anna Jansen;", names(list));

        list.getChildAt(0).performClick();
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ElriTecDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(anna, VelratoAppBase.prefs.getInt("selected_coach_client.local_member_id", 0));
    }
}
