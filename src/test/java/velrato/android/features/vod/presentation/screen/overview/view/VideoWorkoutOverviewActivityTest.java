package velrato.android.features.vod.presentation.screen.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brightcove.player.view.BaseVideoView;

import java.io.File;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.backend.BackendStandIn;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessLoginTest;
import velrato.android.virtuagym.Finger;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The on-demand video workouts of a logged-in member, as the sync stores them: listed by category,
 * narrowed by a search, opened and played.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class VideoWorkoutOverviewActivityTest {

    /**
     * Started once for the class and closed once after it; only the coach flow fetches from it.
     */
    private static BackendStandIn backend;

    /** The coach's club has the video service; its videos are the platform's club activity definitions of content type 1. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend's file root: user.json, club.json, activity/definition and accounts are laid
        // out beneath it as the served paths.
        File content = new File("target/backend-content/" + VideoWorkoutOverviewActivityTest.class.getSimpleName());
        new File(content, "activity/definition").mkdirs();
        // The user with the login email coaches club 7 and is member 21 there, the club whose
        // videos the coach flow lists.
        CoachingAccessLoginTest.write(new File(content, "user.json"), "[{\"email\":\"" + CoachingAccessLoginTest.EMAIL + "\","
                + "\"firstname\":\"Nina\",\"club_ids\":[7],\"coach_club_ids\":[7],\"member_ids\":[{\"member_id\":21,\"club_id\":7}]}]");
        // Club 7 turns on enable_video_service.
        CoachingAccessLoginTest.write(new File(content, "club.json"), "[{\"id\":7,\"name\":\"Harbour Gym\",\"domain\":\"harbour\","
                + "\"superclub_id\":0,\"features\":{\"enable_video_service\":true}}]");
        // Three club videos, two in hiit and one in yoga, which the coach test expects to be
        // grouped into two collections.
        CoachingAccessLoginTest.write(new File(content, "activity/definition/club.json"), "[" + clubVideo(61, "Morning HIIT", "hiit") + ","
                + clubVideo(62, "Power yoga", "yoga") + "," + clubVideo(63, "Evening HIIT", "hiit") + "]");
        // the video platform has the first two (the club videos' player account: production_workout_video_player_account)
        File videos = new File(content, "accounts/Production workout video player account");
        videos.mkdirs();
        // Only 61 and 62 get platform records, so the detail for 63 finds no video and shows the
        // not-found error.
        CoachingAccessLoginTest.write(new File(videos, "videos.json"), "[" + platformVideo(61) + "," + platformVideo(62) + "]");
        backend = BackendStandIn.start(443, content);
    }

    /**
     * Builds one activity-definition record. external_content_id is id + 9000 and url_id is "v" +
     * id, the values platformVideo repeats as its id and reference_id (61 gives 9061 and v61). The
     * lowercased name goes into searchfield, which is what the queries match.
     */
    private static String clubVideo(long id, String name, String category) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"type\":1,\"content_type\":1,\"addable\":1,\"club_id\":7,\"category\":\"" + category
                + "\",\"searchfield\":\"" + name.toLowerCase() + "\",\"duration\":1200,\"difficulty\":1,\"external_content_id\":\"" + (id + 9000) + "\",\"url_id\":\"v" + id
                + "\",\"thumb\":\"https://static.fitplatform.example/" + id + ".jpg\",\"video\":\"https://static.fitplatform.example/" + id + ".mp4\"}";
    }

    /**
     * The platform record matching clubVideo for the same id; its duration 1200000 is what
     * assertPlays waits for.
     */
    private static String platformVideo(long id) {
        return "{\"id\":\"" + (id + 9000) + "\",\"reference_id\":\"v" + id + "\",\"name\":\"v" + id + "\",\"duration\":1200000,"
                + "\"sources\":[{\"src\":\"https://static.fitplatform.example/" + id + ".mp4\"}]}";
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Polls up to 3000 rounds of idling the main looper and sleeping 10 ms (about 30 s at most),
     * then idles once more so that work posted by the final change runs. It returns silently on
     * timeout, so callers assert the condition afterwards.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inserts one local on-demand row; category_ids holds the category option id ("1" or "2"
     * here), and search_field is the lowercased name.
     */
    private static void video(Virtuagym app, long id, String name, String categories) {
        ContentValues row = new ContentValues();
        row.put("remote_id", id);
        row.put("name", name);
        row.put("duration", 1200);
        row.put("calories", 150);
        row.put("description", name);
        row.put("thumb_url", "https://static.fitplatform.example/" + id + ".jpg");
        row.put("search_field", name.toLowerCase());
        row.put("difficulty_id", 1);
        row.put("equipment_ids", "");
        row.put("category_ids", categories);
        app.fitnessDatabase.getWritableDatabase().insertOrThrow("video_on_demand_video", null, row);
    }

    @Test
    public void videosAreListedByCategoryFilteredBySearchAndOpened() throws InterruptedException {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        // Club, user and both on-demand feature flags are set before the screen is built, because
        // setup() reads them during creation.
        VelratoAppBase.prefs.putLong("profile.primary_club", 1L);
        VelratoAppBase.prefs.putInt("profile.userid", 7);
        VelratoAppBase.prefs.putBoolean("feature.enable_fitness_on_demand", true);
        VelratoAppBase.prefs.putBoolean("feature.enable_fitness_on_demand_for_non_pro_users", true);
        // Two category options, ids 1 and 2, which the rows below reference through category_ids.
        VelratoAppBase.prefs.putStringSet("video_on_demand.category_options_json",
                Set.of("{\"ID\":1,\"Code\":\"hiit\",\"Name\":\"HIIT\"}", "{\"ID\":2,\"Code\":\"yoga\",\"Name\":\"Yoga\"}"));
        // Two rows in category 1 and one in category 2. The assertions expect the HIIT collection
        // (two videos) first and the yoga collection (one) second.
        video(app, 11, "Morning HIIT", "1");
        video(app, 12, "Power yoga", "2");
        video(app, 13, "Evening HIIT", "1");

        Intent intent = new Intent(app, VideoWorkoutOverviewActivity.class).putExtra("extra_flow_data",
                new VideoWorkoutOverviewActivity.Config(VideoWorkoutContentType.VOD_VIDEO, null, Timestamp.Factory.now(), false, false));
        VideoWorkoutOverviewActivity screen = Robolectric.buildActivity(VideoWorkoutOverviewActivity.class, intent).setup().visible().get();
        // The collections fill asynchronously, so the test waits for both groups before it checks
        // their sizes.
        until(() -> screen.presenter.getCollections().size() == 2);

        assertEquals(2, screen.presenter.getCollections().size());
        assertEquals(2, screen.presenter.getCollections().get(0).getVideos().size());
        assertEquals(1, screen.presenter.getCollections().get(1).getVideos().size());

        ((EditText) screen.findViewById(R.id.search_bar).findViewById(R.id.search)).setText("yoga");
        // the search waits for the typing to pause before it reloads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Search results land in this separate filtered list, not in the category collections.
        RecyclerView list = screen.findViewById(R.id.filtered_list);
        // Only Power yoga's search field contains "yoga", so exactly one item remains.
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // The adapter count can be ahead of layout, so this waits until the row view exists before
        // tapping it.
        until(() -> list.getChildCount() == 1);
        Finger.tap(list.getChildAt(0));
        // Robolectric records the started intent instead of launching it; the Config's video id 12
        // is Power yoga's remote_id.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoWorkoutDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12L, ((VideoWorkoutDetailActivity.Config) detail.getSerializableExtra("extra_flow_data")).getVideoId());
    }

    @Test
    public void aCoachsClubVideosAreListedFilteredBySearchOpenedAndPlayed() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        // Creates and logs in the account whose email the backend's user.json lists as club 7's
        // coach.
        CoachingAccessLoginTest.signUpAndLogIn(app);

        // as the client screen's video workout item opens it (CoachClientDetailActivity)
        Intent intent = new Intent(app, VideoWorkoutOverviewActivity.class).putExtra("extra_flow_data",
                new VideoWorkoutOverviewActivity.Config(VideoWorkoutContentType.CLUB_VIDEO, null, Timestamp.Factory.now(), true, false));
        // CLUB_VIDEO content with the fourth flag true, unlike the member flow's false.
        VideoWorkoutOverviewActivity screen = Robolectric.buildActivity(VideoWorkoutOverviewActivity.class, intent).setup().visible().get();
        // Two groups: hiit (61 and 63) and yoga (62).
        until(() -> screen.presenter.getCollections().size() == 2);
        assertEquals(2, screen.presenter.getCollections().size());

        // Each open reuses the same overview and overwrites the search text, so every query
        // narrows the list afresh.
        assertPlays(open(screen, "yoga", "Power yoga"));
        assertPlays(open(screen, "morning", "Morning HIIT"));
        // one that the video platform doesn't have
        VideoWorkoutDetailActivity evening = open(screen, "evening", "Evening HIIT");
        // Video 63 has no platform record, so the wait lasts until the snackbar's text view
        // exists, and then its message is compared.
        until(() -> evening.findViewById(R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.error_video_not_found), ((TextView) evening.findViewById(R.id.snackbar_text)).getText().toString());
    }

    /** The one video that a search leaves, tapped: its detail, opened with the intent that the tap started. */
    private static VideoWorkoutDetailActivity open(VideoWorkoutOverviewActivity screen, String query, String name) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.search_bar).findViewById(R.id.search)).setText(query);
        // Advances the main looper's clock 250 ms so that the search's typing delay passes and the
        // reload runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        RecyclerView list = screen.findViewById(R.id.filtered_list);
        // All three must hold at once, because after a new query the list can still show one row
        // from the previous result with another name.
        until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                    && name.contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.name)).getText()));
        // the row shows its subtitle (duration, level) under the name
        TextView subtitle = list.getChildAt(0).findViewById(R.id.subtitle);
        // The subtitle must be visible, non-empty, and start at or below the name's bottom edge,
        // so the row stacks it under the name.
        assertTrue(subtitle.isShown() && subtitle.getText().length() > 0 && subtitle.getTop() >= list.getChildAt(0).findViewById(R.id.name).getBottom());
        Finger.tap(list.getChildAt(0));
        // The detail is built from this same recorded intent, so it receives exactly the extras
        // the tap produced.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoWorkoutDetailActivity.class.getName(), detail.getComponent().getClassName());
        VideoWorkoutDetailActivity opened = Robolectric.buildActivity(VideoWorkoutDetailActivity.class, detail).setup().visible().get();
        TextView title = opened.findViewById(R.id.video_title);
        // The title loads asynchronously; the test waits for it before comparing and returning the
        // activity.
        until(() -> name.contentEquals(title.getText()));
        assertEquals(name, title.getText().toString());
        return opened;
    }

    /** The video platform's video comes into the player, and the play button plays it. */
    private static void assertPlays(VideoWorkoutDetailActivity detail) throws InterruptedException {
        // The duration 1200000 comes from platformVideo; reaching it means the platform record is
        // in the player, after which play must start within the tap.
        BaseVideoView player = detail.findViewById(R.id.brightcove_video_view);
        until(() -> player.getDuration() == 1200000);
        Finger.tap(detail.findViewById(R.id.play_button));
        assertTrue(player.isPlaying());
    }
}
