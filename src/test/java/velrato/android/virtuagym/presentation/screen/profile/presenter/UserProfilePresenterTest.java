/*
 * Logs in, opens another member's profile and blocks that member from the menu. It then checks
 * that a page of updates arriving after the block leaves the blocked state shown. The backend
 * content is written once per class into files, starting with a content folder that already holds
 * a coach. The test then replays the late page by calling the presenter's page loader directly,
 * after counting the items already shown.
 */
package velrato.android.virtuagym.presentation.screen.profile.presenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.waitFor;
import static velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest.write;

import android.content.Intent;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import velrato.android.backend.BackendStandIn;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupJoinAndProfileTest;
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity;
import velrato.android.virtuagym.pro.sportgooi.R;

/** Another member's profile and its updates, page by page, against the backend stand-in. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class UserProfilePresenterTest {

    /**
     * Shared by every test in the class; it is started once before them and closed once after
     * them.
     */
    private static BackendStandIn backend;

    /** Rita, with 31 updates in her stream: a page of 30 and one on the next page. */
    @BeforeClass
    public static void startBackend() throws Exception {
        File content = CoachingAccessLoginTest.contentWithACoach(UserProfilePresenterTest.class);
        String users = new String(java.nio.file.Files.readAllBytes(new File(content, "user.json").toPath()));
        // Cuts the closing bracket off the users array and appends Rita before closing it again.
        // The result stays a JSON array only because the file ends in ']' and already holds at
        // least one user, which the leading comma needs.
        write(new File(content, "user.json"), users.substring(0, users.length() - 1)
                + ",{\"id\":901,\"user_id\":901,\"user_displayname\":\"Rita Runner\"}]");
        new File(content, "user/901").mkdirs();
        StringBuilder updates = new StringBuilder();
        // Builds updates 1 to 31 for user 901. The first entry opens the array with '[' and every
        // later one starts with a comma. Each timestamp is 1700000000 plus the update number, so
        // update 1 is at 1700000001 and update 31 at 1700000031.
        for (int i = 1; i <= 31; i++) {
            updates.append(i == 1 ? "[" : ",").append("{\"update_id\":").append(i).append(",\"user_id\":901,")
                    .append("\"user_displayname\":\"Rita Runner\",\"message\":\"Run ").append(i).append("\",\"timestamp\":")
                    .append(1700000000 + i).append(",\"comments_allowed\":true}");
        }
        write(new File(content, "user/901/updates.json"), updates.append("]").toString());
        // The backend serves the written content on port 443, so the app's HTTPS calls reach it.
        backend = BackendStandIn.start(443, content);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aNextPageThatArrivesAfterTheMemberIsBlockedKeepsTheProfileShown() throws Exception {
        Virtuagym app = CoachingAccessLoginTest.logIn(CoachingAccessLoginTest.EMAIL, CoachingAccessLoginTest.PASSWORD);
        Intent intent = new Intent(app, UserProfileActivity.class).putExtra("extra_user_id", 901);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().visible().get();
        // Blocks only once the adapter holds more than 30 items, so the profile and its updates
        // have loaded before the menu is used.
        waitFor(() -> profile.adapter.getItemCount() > 30);

        // the member blocks Rita from the menu, and the profile reloads as blocked
        shadowOf(profile).clickMenuItem(R.id.menu_block_user);
        String blocked = app.getString(R.string.user_is_blocked, "Rita Runner");
        // The blocked notice carries Rita's display name, so finding this exact text in the list
        // shows the profile has reloaded as blocked.
        waitFor(() -> GroupJoinAndProfileTest.find(profile.getListView(), blocked) != null);

        // the next page, which the list's end asked for before the block, arrives after it
        int shown = profile.adapter.getItemCount();
        // Requests page 2 directly, as the list's end does. The count taken just before lets the
        // wait notice when that page's items have been appended.
        profile.presenter.loadNextPage(2);
        waitFor(() -> profile.adapter.getItemCount() > shown);
        // The notice must still be in the list after the late page is appended; if that page
        // brought back the unblocked profile, find would return null here.
        assertTrue(GroupJoinAndProfileTest.find(profile.getListView(), blocked) != null);
    }
}
