/*
 * Checks how the diary mapper reads one day-query row into a DiaryDayActivityGroup. row() builds a
 * map from column name to value, with a fixed timestamp, numeric columns at 0 and text columns
 * null. Each test overrides a few columns, and read() turns the map into a one-row MatrixCursor
 * and passes it, already positioned on that row, to fromCursor. setUp gives the mapper a resource
 * retriever and user details on the app context, and tearDown resets the avatar preference that
 * the thumbs test changes.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.pro.sportgooi.R;

/** The diary's day query rows read into day groups (DiaryDayInfoMapper.fromCursor). */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class DiaryDayInfoMapperTest {

    /**
     * The value ends in 456 ms, so it is not a day start, and the timestamp assertion really tests
     * truncation to the start of the day.
     */
    private static final long MOMENT = 1_700_000_123_456L;
    private DiaryDayInfoMapper mapper;

    @Before
    public void setUp() {
        UserDetails userDetails = new UserDetails();
        userDetails.setContext(RuntimeEnvironment.getApplication());
        mapper = new DiaryDayInfoMapper();
        mapper.setResourceRetriever(new ResourceRetrieverImpl(RuntimeEnvironment.getApplication()));
        mapper.setUserDetails(userDetails);
    }

    @After
    public void tearDown() {
        // This runs after every test, so the avatar type set in the thumbs test does not leak into
        // later tests.
        VelratoAppBase.prefs.putInt("usersettings.avatar_type", -1);
    }

    private static Map<String, Object> row() {
        // LinkedHashMap keeps insertion order, so the keys and the values line up as the cursor's
        // columns and its row.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("timestamp", MOMENT);
        for (String column : new String[] {"amount_of_single_activities", "amount_of_activities_in_plan",
                "amount_of_done_activities", "amount_of_external_activities", "neo_health_go_steps",
                "neo_health_one_steps", "google_fit_steps", "apple_health_kit_steps", "local_plan_instance_id",
                "remote_plan_instance_id", "day_id", "amount_of_done_video_workouts"}) {
            row.put(column, 0);
        }
        for (String column : new String[] {"single_activities_female_thumbs", "single_activities_male_thumbs",
                "activity_name", "external_activities_female_thumbs", "external_activities_male_thumbs",
                "external_activity_name", "external_activity_origins", "plan_name", "plan_thumb", "day_names",
                "plan_description", "vod_video_workout_instance_ids", "club_video_workout_instance_ids",
                "training_session_guid", "timestamp_completed"}) {
            row.put(column, null);
        }
        return row;
    }

    private DiaryDayActivityGroup read(Map<String, Object> row) {
        // try-with-resources closes the cursor once fromCursor has returned the group.
        try (MatrixCursor cursor = new MatrixCursor(row.keySet().toArray(new String[0]))) {
            cursor.addRow(row.values().toArray());
            // A new cursor sits before its first row, so without moveToFirst the mapper would read
            // from no row.
            cursor.moveToFirst();
            return mapper.fromCursor(cursor);
        }
    }

    @Test
    public void aPlanDayRowBecomesADayGroup() {
        Map<String, Object> row = row();
        row.put("amount_of_activities_in_plan", 4);
        row.put("amount_of_done_activities", 2);
        // A non-zero local plan instance id is what makes hasPlanInstance true here.
        row.put("local_plan_instance_id", 9);
        row.put("plan_name", "Strength A");
        row.put("day_names", "[\"Leg day\",\"Push\"]");
        row.put("external_activity_origins", "google_fit,fitbit");
        row.put("vod_video_workout_instance_ids", "3,14");
        row.put("training_session_guid", "abc-1");
        row.put("timestamp_completed", 1_700_000_200L);

        DiaryDayActivityGroup group = read(row);

        // MOMENT is truncated to the start of its day.
        assertEquals(Timestamp.Factory.fromMillis(MOMENT).startOfDay().getTimeInMillis(),
                group.getTimestamp().getTimeInMillis());
        assertTrue(group.hasPlanInstance());
        assertEquals("Strength A", group.getPlanName());
        // day_names is parsed as a JSON array of strings.
        assertEquals(Arrays.asList("Leg day", "Push"), group.getDayNames());
        // Of the comma-separated origins "google_fit,fitbit", only the first is kept.
        assertEquals("google_fit", group.getExternalActivityOrigin());
        assertEquals(Arrays.asList(3L, 14L), group.getVodVideoWorkoutInstanceIds());
        // The count is 2, from the two vod ids, since the club video ids are null.
        assertEquals(2, group.getAmountOfVideoWorkouts());
        assertEquals("abc-1", group.getTrainingSessionGuid());
        // With timestamp_completed set, the session counts as completed.
        assertTrue(group.getTrainingSessionIsCompleted());
    }

    @Test
    public void missingOrMalformedColumnsFallBackToDefaults() {
        Map<String, Object> row = row();
        // Text that is not JSON has to give an empty list rather than throw.
        row.put("day_names", "not json");
        row.put("training_session_guid", "");

        DiaryDayActivityGroup group = read(row);

        // A null plan name falls back to the app's workout string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.workout), group.getPlanName());
        // A null plan thumb comes back as an empty string, not null.
        assertEquals("", group.getPlanThumbId());
        assertTrue(group.getDayNames().isEmpty());
        assertTrue(group.getClubVideoWorkoutInstanceIds().isEmpty());
        assertNull(group.getExternalActivityOrigin());
        // An empty session guid is read as null.
        assertNull(group.getTrainingSessionGuid());
        assertFalse(group.getTrainingSessionIsCompleted());
        // Both plan instance ids are 0, so the day has no plan instance.
        assertFalse(group.hasPlanInstance());
    }

    @Test
    public void thumbsFollowTheAvatarPerEntryOrAsAWholeListWhenTheListsDiffer() {
        Map<String, Object> row = row();
        // The single-activity lists both have three entries, so the choice between them is made
        // per entry.
        row.put("single_activities_female_thumbs", "f1,,f3");
        row.put("single_activities_male_thumbs", "m1,m2,m3");
        row.put("external_activities_female_thumbs", "f1");
        // The external lists have different lengths, one and two entries, so a single whole list
        // is chosen.
        row.put("external_activities_male_thumbs", "m1,m2");

        // Before the avatar preference is set in this test, both thumb lists come from the male
        // columns.
        DiaryDayActivityGroup male = read(row);
        assertEquals(Arrays.asList("m1", "m2", "m3"), male.getSingleActivitiesThumbs());
        assertEquals(Arrays.asList("m1", "m2"), male.getExternalActivitiesThumbs());

        // Avatar type 1 switches both lists to the female thumbs.
        VelratoAppBase.prefs.putInt("usersettings.avatar_type", 1);
        DiaryDayActivityGroup female = read(row);
        // An entry without a female thumb takes the male one.
        assertEquals(Arrays.asList("f1", "m2", "f3"), female.getSingleActivitiesThumbs());
        // Because the lengths differ, the female external list is returned whole, with no male
        // entry filling it up.
        assertEquals(Arrays.asList("f1"), female.getExternalActivitiesThumbs());
    }
}
