/*
 * Tests the feature bookkeeping that runs after the clubs download. Rows go straight into the
 * app's club and club_feature tables, then DownloadClubsFunction of kind 1 runs to completion. The
 * test then checks the string set in preferences. The set holds each feature name enabled in at
 * least one row, whether or not its club row exists, plus a marker when a fitness club is stored.
 */
package clubsync;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import rx.Single;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.domain.db.clubfeature.ClubFeatureDataMapper;
import velrato.android.common.domain.sync.task.club.DownloadClubs;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;

/**
 * After the clubs download, the sync (DownloadClubsFunction, kind 1) counts the stored club features and
 * keeps, in the preferences the app's ClubFeatures and sync permissions read, the features that at least one
 * club enabled, plus "amount_of_fitness_clubs" when a fitness club is stored.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class DownloadClubsFunctionTest {

    private SQLiteDatabase database;
    private DownloadClubs downloadClubs;

    @Before
    public void setUp() {
        // Uses the test application's real database, so these inserts are what the function reads.
        database = ((Virtuagym) RuntimeEnvironment.getApplication()).fitnessDatabase.getWritableDatabase();
        downloadClubs = new DownloadClubs();
        downloadClubs.clubFeatureDataMapper = new ClubFeatureDataMapper();
    }

    private void feature(long clubId, String name, int enabled) {
        ContentValues values = new ContentValues();
        values.put("club_id", clubId);
        values.put("name", name);
        values.put("enabled", enabled);
        database.insertOrThrow("club_feature", null, values);
    }

    private void club(long id, int nonFitness) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", "club " + id);
        values.put("domain", "club" + id);
        values.put("is_nonfitness", nonFitness);
        database.insertOrThrow("club", null, values);
    }

    private Object countFeatures() {
        // The call returns a Single; blocking on its value makes the count and the preference
        // write finish before the assertions.
        return ((Single<?>) new DownloadClubsFunction(downloadClubs, 1).call(0)).toBlocking().value();
    }

    @Test
    public void featuresEnabledByAnyClubAreKept() {
        club(1, 0);
        feature(1, "HABITS", 1);
        feature(1, "SCHEDULE", 0);
        // SCHEDULE is off for club 1 but on for club 2, which has no club row, and is still kept;
        // NUTRITION is never enabled and is dropped.
        feature(2, "SCHEDULE", 1);
        feature(2, "NUTRITION", 0);

        countFeatures();

        assertEquals(new HashSet<>(Arrays.asList("HABITS", "SCHEDULE", "amount_of_fitness_clubs")),
                VelratoAppBase.prefs.getStringSet("club_features_enabled_by_any_club", Collections.<String>emptySet()));
    }

    @Test
    public void onlyNonFitnessClubsWithNothingEnabledKeepAnEmptySet() {
        // is_nonfitness 1 means no fitness club is stored, so no marker is added.
        club(1, 1);
        feature(1, "HABITS", 0);
        // A stale value seeded here shows the stored set is replaced, not merged.
        VelratoAppBase.prefs.putStringSet("club_features_enabled_by_any_club", Collections.singleton("HABITS"));

        countFeatures();

        // A default of {x} tells an empty stored set apart from a missing key.
        assertEquals(Collections.emptySet(),
                VelratoAppBase.prefs.getStringSet("club_features_enabled_by_any_club", Collections.singleton("x")));
    }
}
