/*
 * Installs a one-table database at version 1, sets its tables version to 124 in the app
 * preferences, then reopens it at version 2 so the note table's steps 125 and 126 are due. Step
 * 126 throws on the first attempt. The test then lets it pass and expects the next open to end
 * with step 125's column and a stored tables version of 126.
 */
package velrato.android.common.domain.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.ProgramStartTest;

/** The tables-version steps that a database upgrade runs on every table. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class DatabaseHelperTest {

    /** Its version 125 step adds a column; its version 126 step fails while failing is set. */
    private static final class NoteTable implements DatabaseTable {
        /**
         * Starts true so the first upgrade attempt fails; the test clears it before opening again.
         */
        boolean failing = true;

        @Override
        public void create(SQLiteDatabase db) {
            db.execSQL("create table note (_id integer primary key)");
        }

        @Override
        public void upgrade(SQLiteDatabase db, int upgradeToVersion) {
            if (upgradeToVersion == 125) db.execSQL("alter table note add column text TEXT");
            if (upgradeToVersion == 126 && failing) throw new IllegalStateException("step 126 failed");
        }
    }

    private static DatabaseHelper helper(int version, DatabaseTable table) {
        // Every helper uses the same file name, so the version 2 helper opens the file the version
        // 1 helper created.
        return new DatabaseHelper(RuntimeEnvironment.getApplication(), "helper-test.db", version) {
            @Override
            public List<DatabaseTable> tables() {
                return Collections.singletonList(table);
            }

            @Override
            public List<DatabaseTable> tablesForVersion(SQLiteDatabase db, int version) {
                // Returns no tables for any version, which leaves note as the only table these
                // helpers supply.
                return Collections.emptyList();
            }
        };
    }

    @Test
    public void anUpgradeThatFailsAtALaterStepRunsEveryStepAgainOnTheNextOpen() {
        NoteTable table = new NoteTable();
        DatabaseHelper installed = helper(1, table);
        installed.getWritableDatabase();
        installed.close();
        // Lowers the stored tables version after the install, so steps 125 and 126 are due on the
        // next upgrade.
        VelratoAppBase.prefs.putInt("database_tables_version", 124);

        DatabaseHelper upgraded = helper(2, table);
        assertThrows(IllegalStateException.class, upgraded::getWritableDatabase);
        table.failing = false;
        // Step 125's alter table fails if the column already exists, so this open can reach
        // version 126 only if the failed attempt did not leave a column that step 125 then adds
        // again.
        SQLiteDatabase db = upgraded.getWritableDatabase();

        assertTrue(DatabaseUtils.columnNames(db, "note").contains("text"));
        assertEquals(126, VelratoAppBase.prefs.getInt("database_tables_version", 0));
        upgraded.close();
    }
}
