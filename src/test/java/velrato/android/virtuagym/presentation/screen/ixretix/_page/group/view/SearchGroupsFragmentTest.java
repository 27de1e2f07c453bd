package velrato.android.virtuagym.presentation.screen.ixretix._page.group.view;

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
import velrato.android.virtuagym.presentation.screen.ixretix.view.IxreTixActivity;

/** Group search: what the member types in the social search is searched for among the groups. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class SearchGroupsFragmentTest {

    public static class Screen extends FitnessBaseActivity {
    }

    @Test
    public void aTypedQueryIsSearchedForAmongTheGroups() throws Exception {
        VelratoAppBase.prefs.getPreferences().edit().putString("profile.authtype", "authtype.basicauth")
                .putLong("profile.primary_club", 5L).commit();
        ApiStub api = ApiStub.install();
        Robolectric.buildActivity(Screen.class).create().get().fitnessNavigator.openIxreTix(false, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(IxreTixActivity.class, intent).setup().visible();

        IxreTixBus.Companion.getOnQueryChanged().onNext("yoga");

        ApiStub.until(() -> api.find("query=yoga") != null);
        assertNotNull(api.requests.toString(), api.find("/group/search?query=yoga&"));
    }
}
