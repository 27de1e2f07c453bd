package velrato.android.virtuagym.presentation.screen.club.finder.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The club finder opens on its map. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ClubFinderActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void theClubFinderOpensOnItsMap() {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        ApiStub.install();
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openClubFinder();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ClubFinderActivity screen = Robolectric.buildActivity(ClubFinderActivity.class, intent).setup().get();

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
    }
}
