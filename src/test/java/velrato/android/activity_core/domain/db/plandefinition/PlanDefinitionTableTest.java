/*
 * Creates the plan table in a throwaway SQLite database, runs its upgrade with 125 as the version,
 * then inserts a plan row and reads its descr column back. The insert names every column it fills.
 * A create or upgrade that removes one of them, or adds a NOT NULL column with no default, makes
 * insertOrThrow fail.
 */
package velrato.android.activity_core.domain.db.plandefinition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plan table, as a fresh install creates it and as the tables-version steps bring it up to date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlanDefinitionTableTest {

    @Test
    public void aTableUpgradedPastVersion125StoresAPlanWithItsDescription() {
        // A null path gives an in-memory database that is gone once closed, so the test starts
        // from an empty schema.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        PlanDefinitionTable table = new PlanDefinitionTable();
        table.create(database);
        // The upgrade runs on the table that create just made, not on an old schema.
        table.upgrade(database, 125);

        ContentValues plan = new ContentValues();
        plan.put("planid", 3);
        plan.put("name", "Full body");
        plan.put("difficulty", 1);
        plan.put("descr", "Three days a week");
        plan.put("repeat", 4);
        plan.put("pro", 0);
        plan.put("perweek", 3);
        database.insertOrThrow("plan", null, plan);

        // try-with-resources closes the cursor before the database is closed.
        try (Cursor c = database.rawQuery("select descr from plan where planid = 3", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Three days a week", c.getString(0));
        }
        database.close();
    }
}
