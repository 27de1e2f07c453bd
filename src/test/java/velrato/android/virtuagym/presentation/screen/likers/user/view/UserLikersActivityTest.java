package velrato.android.virtuagym.presentation.screen.likers.user.view;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.virtuagym.ProgramStartTest;

/** The likers of a profile, opened as the profile header opens them: the first page is asked for. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class UserLikersActivityTest {

    @Test
    public void theLikersScreenAsksForTheProfilesLikers() throws Exception {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        ApiStub api = ApiStub.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLikersActivity.class)
                .putExtra("extra_remote_group_id", 12);

        Robolectric.buildActivity(UserLikersActivity.class, intent).setup();

        ApiStub.until(() -> api.find("GET") != null);
        assertNotNull(api.requests.toString(), api.find("/user/12/likes?"));
    }
}
