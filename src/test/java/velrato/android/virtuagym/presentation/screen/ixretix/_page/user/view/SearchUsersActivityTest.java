package velrato.android.virtuagym.presentation.screen.ixretix._page.user.view;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.ixretix.IxreTixBus;

/** User search: what the member types in the search bar is searched for. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class SearchUsersActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void aTypedQueryIsSearchedFor() throws Exception {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        ApiStub api = ApiStub.install();
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openSearchUsers(false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(SearchUsersActivity.class, intent).setup();

        IxreTixBus.Companion.getOnQueryChanged().onNext("ann");

        ApiStub.until(() -> api.find("query=ann") != null);
        assertNotNull(api.requests.toString(), api.find("/user/search?query=ann&"));
    }
}
