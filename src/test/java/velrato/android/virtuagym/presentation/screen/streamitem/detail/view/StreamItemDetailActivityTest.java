package velrato.android.virtuagym.presentation.screen.streamitem.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.http.ApiStub;
import velrato.android.common.domain.model.socialupdate.SocialUpdate;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem;
import velrato.android.virtuagym.pro.sportgooi.R;

/** A member opens a stream item from the stream, sees it with its comments, comments and likes a comment. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class StreamItemDetailActivityTest {

    public static class Screen extends FitnessBaseActivity {
    }

    static SocialUpdate update(int id, String name, String message) {
        return new SocialUpdate(0, id, SocialUpdate.StreamType.MAIN, false, "", 3, name, 1, 0, false, 1_700_000_000,
                message, null, 0, true, null, "", "", null, null, null, null, "", null, null, null, null, 0, null,
                null, 0, 0, 0, false);
    }

    @Test
    public void theItemShowsWithItsCommentsAndAMemberCommentsAndLikes() throws Exception {
        VelratoAppBase.prefs.putString("profile.authtype", "authtype.basicauth");
        ApiStub api = ApiStub.install()
                .on("GET", "update/7/comments", "{\"result\":[{\"comment_id\":70,\"comment\":\"Nice run\",\"user_id\":4,"
                        + "\"user_displayname\":\"Bo\",\"user_avatar\":\"\",\"timestamp\":1700000100,\"nr_likes\":0,\"user_liked\":0}]}")
                .on("PUT", "update/7/comment", "{\"result\":{}}")
                .on("PUT", "comment/70/like", "{\"result\":{}}");
        Screen stream = Robolectric.buildActivity(Screen.class).create().get();
        stream.fitnessNavigator.openStreamItemDetail(new StreamItem(update(7, "Ann", "Morning run")));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        StreamItemDetailActivity detail = Robolectric.buildActivity(StreamItemDetailActivity.class, intent).setup().visible().get();
        ApiStub.until(() -> detail.adapter.getItemCount() == 2);
        RecyclerView list = detail.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1600);
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.username)).getText().toString());
        assertEquals("Morning run", ((TextView) list.getChildAt(0).findViewById(R.id.stream_main_text)).getText().toString());
        assertEquals("Nice run", ((TextView) list.getChildAt(1).findViewById(R.id.comment)).getText().toString());
        View send = detail.findViewById(R.id.send_comment_button);
        assertTrue(send.getHeight() > 0 && send.isClickable());

        ((EditText) detail.findViewById(R.id.send_comment_text)).setText("Well done");
        send.performClick();
        ApiStub.until(() -> api.find("PUT") != null);
        String comment = api.find("PUT");
        assertTrue(comment, comment.contains("/update/7/comment?") && comment.contains("Well done"));

        list.getChildAt(1).findViewById(R.id.like_touch_area).performClick();
        ApiStub.until(() -> api.find("comment/70/like") != null);
        assertNotNull(api.find("comment/70/like"));
    }
}
