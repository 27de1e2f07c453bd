package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.screen.coach.LoggedInCoach;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The coach's club switcher (opened as the coach account tab opens it) lists the clubs and starts a switch. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class DaldaNiaActivityTest {

    @Test
    public void theClubsAreListedAndTappingTheOtherOneStartsTheSwitch() {
        LoggedInCoach.logIn();
        DaldaNiaActivity screen = Robolectric.buildActivity(DaldaNiaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DaldaNiaActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("My clubs", screen.getSupportActionBar().getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        View selected = list.getChildAt(0);
        View other = list.getChildAt(1);
        assertEquals("Canal Gym", ((TextView) selected.findViewById(R.id.club_name)).getText().toString());
        assertFalse(selected.isEnabled());
        assertTrue(other.isEnabled());

        // The device is online.
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        other.performClick();
        assertTrue(screen.presenter.getSwitchInProgress());
    }
}
