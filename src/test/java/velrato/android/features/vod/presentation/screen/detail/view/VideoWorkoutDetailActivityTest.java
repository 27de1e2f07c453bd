package velrato.android.features.vod.presentation.screen.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.brightcove.player.view.BaseVideoView;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * A video workout opened from the list, as the overview's navigator opens it: its details show and
 * the play button plays the video the catalog answered with; leaving the screen pauses it (no cast session here).
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class VideoWorkoutDetailActivityTest {

    /**
     * Shared by the whole class: set in startBackend and closed in stopBackend, so it outlives the
     * single test.
     */
    private static BackendStandIn backend;

    /** The video platform has the video under its reference id (the on-demand videos' player account: vod_player_account). */
    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend is rooted two folders above this one (the test-class folder), so the file is
        // served under that account's path beneath accounts; the account number is taken as it
        // stands.
        File videos = new File("target/backend-content/" + VideoWorkoutDetailActivityTest.class.getSimpleName() + "/accounts/6000000000001");
        // mkdirs creates any missing parents and its result is ignored, so a folder left by an
        // earlier run does not fail setup.
        videos.mkdirs();
        // reference_id "12" ties this record to the local row's remote_id 12 and to the Config's
        // video id, and the duration 1200000 is the exact value the test later polls the player
        // for.
        CoachingAccessLoginTest.write(new File(videos, "videos.json"), "[{\"id\":\"5012\",\"reference_id\":\"12\",\"name\":\"Power yoga\","
                + "\"duration\":1200000,\"sources\":[{\"src\":\"https://static.fitplatform.example/12.mp4\"}]}]");
        // Rooted at the class folder so that request paths resolve against the accounts tree
        // written above.
        backend = BackendStandIn.start(443, videos.getParentFile().getParentFile());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        // The overview test class also starts a backend on port 443, so closing here keeps the
        // port from staying held after this class.
        backend.close();
    }

    @Test
    public void openedVideoShowsItsDetailsPlaysAndPausesWhenLeft() throws InterruptedException {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        // These preferences are written before the activity is built, because setup() runs
        // creation at once and the screen reads them then.
        VelratoAppBase.prefs.putLong("profile.primary_club", 1L);
        VelratoAppBase.prefs.putInt("profile.userid", 7);
        VelratoAppBase.prefs.putBoolean("feature.enable_fitness_on_demand", true);
        // remote_id 12 must equal the Config's id and the platform record's reference_id so that
        // the screen finds both the local details and the playable video.
        ContentValues row = new ContentValues();
        row.put("remote_id", 12L);
        row.put("name", "Power yoga");
        row.put("duration", 1200);
        row.put("calories", 150);
        row.put("description", "Power yoga");
        row.put("thumb_url", "https://static.fitplatform.example/12.jpg");
        row.put("search_field", "power yoga");
        row.put("difficulty_id", 1);
        row.put("equipment_ids", "");
        row.put("category_ids", "2");
        // insertOrThrow makes any insert error fail the test right away, instead of returning -1
        // and leaving the screen with no row.
        app.fitnessDatabase.getWritableDatabase().insertOrThrow("video_on_demand_video", null, row);

        // Uses the same extra key, "extra_flow_data", that the overview screen puts on the intent
        // when a row is tapped.
        Intent intent = new Intent(app, VideoWorkoutDetailActivity.class).putExtra("extra_flow_data",
                new VideoWorkoutDetailActivity.Config(12L, VideoWorkoutContentType.VOD_VIDEO, false, Timestamp.Factory.now()));
        // setup() runs create, start, postCreate and resume, and visible() attaches the window so
        // the views are laid out and tappable.
        ActivityController<VideoWorkoutDetailActivity> controller = Robolectric.buildActivity(VideoWorkoutDetailActivity.class, intent)
                .setup().visible();
        VideoWorkoutDetailActivity screen = controller.get();
        TextView title = screen.findViewById(R.id.video_title);
        // The title arrives asynchronously, so the loop alternates between draining the main
        // looper and sleeping 10 ms, for at most 500 rounds; on timeout the assertion below
        // reports the actual text.
        for (int i = 0; i < 500 && !"Power yoga".contentEquals(title.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Power yoga", title.getText().toString());

        BaseVideoView player = screen.findViewById(R.id.brightcove_video_view);
        // Play is only meaningful once the platform record is in the player, which shows when its
        // duration reaches the 1200000 from videos.json.
        CoachingAccessLoginTest.waitFor(() -> player.getDuration() == 1200000);
        // the device is online
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A bare capabilities object with only INTERNET added, attached to the current active
        // network, so the play step sees the device as online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Finger.tap(screen.findViewById(R.id.play_button));
        assertTrue(player.isPlaying());

        // the user leaves the playing video: its stop pauses the player, whose pause asks whether it casts
        controller.pause().stop();
        // The player has to have stopped by the time pause() and stop() return, with no further
        // looper idling.
        assertFalse(player.isPlaying());
    }
}
