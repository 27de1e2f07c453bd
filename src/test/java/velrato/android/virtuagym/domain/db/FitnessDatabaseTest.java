/*
 * Checks the app database's schema handling through the helper on the Virtuagym application. A
 * fresh install must open at version 126 with every expected table, and the tables-version
 * preference must match. The upgrade test makes the database look older: it drops the newer
 * tables, sets version 124 and closes it. It then reopens it with a new FitnessDatabase, so the
 * helper runs its upgrade. The upgrade must restore the tables, keep existing rows, reset only the
 * club sync time and leave no transaction open.
 */
package velrato.android.virtuagym.domain.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.data.unit.Timestamp;
import velrato.android.common.domain.sync.CommonSyncTimestampTracker;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;

/** The app's database: created whole on a fresh install, and brought up to date from an older version. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class FitnessDatabaseTest {

    /**
     * Tables the upgrade from version 124 must create; the upgrade test drops exactly these.
     */
    private static final String[] ADDED_SINCE_124 = {"training_session", "training_session_activity_instance"};

    /**
     * Collects every table name from sqlite_master; indexes and views are excluded by the type
     * filter.
     */
    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.rawQuery("select name from sqlite_master where type = 'table'", null)) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    @Test
    public void aFreshInstallHasEveryTableAtTheCurrentVersion() {
        SQLiteDatabase db = ((Virtuagym) RuntimeEnvironment.getApplication()).fitnessDatabase.getWritableDatabase();

        // 126 is the schema version these tests expect, both on the database and in the preference
        // below.
        assertEquals(126, db.getVersion());
        Set<String> names = tables(db);
        for (String table : new String[]{"notification", "club_event", "plan", "actinst", "recent_search", "video_on_demand_video"}) {
            assertTrue(table, names.contains(table));
        }
        for (String table : ADDED_SINCE_124) assertTrue(table, names.contains(table));
        assertEquals(126, VelratoAppBase.prefs.getInt("database_tables_version", 0));
    }

    @Test
    public void anOlderDatabaseGetsTheNewerTablesKeepsItsRowsAndResyncsClubs() {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        SQLiteDatabase old = app.fitnessDatabase.getWritableDatabase();
        // Dropping the newer tables and setting version 124 makes the file look like one written
        // by an older build.
        for (String table : ADDED_SINCE_124) old.execSQL("drop table " + table);
        // This row has to survive the upgrade, which proves tables are not recreated empty.
        old.execSQL("insert into notification (push_notification_guid, notification_text, viewed) values ('g', 'kept', 0)");
        old.setVersion(124);
        // Closing first is required: the new helper then opens the file, sees version 124 below
        // 126 and runs its upgrade.
        app.fitnessDatabase.close();
        // CLUB and BANNER are both set so the test can tell a targeted reset from a reset of every
        // sync time.
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.CLUB, Timestamp.Factory.fromMillis(5_000));
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.BANNER, Timestamp.Factory.fromMillis(9_000));

        FitnessDatabase reopened = new FitnessDatabase(app);
        SQLiteDatabase db = reopened.getWritableDatabase();

        assertEquals(126, db.getVersion());
        Set<String> names = tables(db);
        for (String table : ADDED_SINCE_124) assertTrue(table, names.contains(table));
        try (Cursor c = db.rawQuery("select notification_text from notification", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("kept", c.getString(0));
        }
        // The upgrade forces a full club resync by zeroing its time, while BANNER keeps 9000.
        assertEquals(0L, CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.CLUB).getTimeInMillis());
        assertEquals(9_000L, CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.BANNER).getTimeInMillis());
        // No transaction may be left open after the upgrade.
        assertFalse(db.inTransaction());
        reopened.close();
    }
}
