/*
 * Checks DatabaseUtils.table, a builder that adds columns with types, constraints and indexes and
 * then creates the table. Each test gets a fresh in-memory SQLite database. One test inserts rows
 * to show the constraints and default at work and reads sqlite_master for the index; the other
 * checks the builder's argument checks.
 */
package velrato.android.common.domain.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseUtilsTest {

    private SQLiteDatabase database;

    @Before
    public void open() {
        // A null path gives an in-memory database, so each test starts empty and closing it
        // discards everything.
        database = SQLiteDatabase.create(null);
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void tableBuilderCreatesColumnsConstraintsAndIndexes() {
        // indexed() applies to the column added just before it, here name.
        DatabaseUtils.table(database, "food")
                .addIdColumn()
                .addColumn("name").indexed()
                .addConstrainedColumn("code", DatabaseUtils.TYPE.INTEGER, DatabaseUtils.CONSTRAINT.UNIQUE)
                .addConstrainedColumn("amount", DatabaseUtils.TYPE.REAL, DatabaseUtils.CONSTRAINT.DEFAULT_ZERO)
                .createTable();

        ContentValues row = new ContentValues();
        row.put("name", "apple");
        row.put("code", 7);
        assertEquals(1L, database.insertOrThrow("food", null, row));
        // Inserting the same row again repeats code 7, which the UNIQUE constraint refuses.
        assertThrows(SQLiteConstraintException.class, () -> database.insertOrThrow("food", null, row));

        try (Cursor c = database.rawQuery("select amount from food where name = ?", new String[]{"apple"})) {
            c.moveToFirst();
            // The row did not set amount, so the DEFAULT_ZERO constraint fills it with 0.
            assertEquals(0.0, c.getDouble(0), 0.0);
        }
        // The builder names the table's first index after the table with the suffix _idx0.
        try (Cursor c = database.rawQuery("select name from sqlite_master where type = 'index' and tbl_name = ?", new String[]{"food"})) {
            boolean found = false;
            while (c.moveToNext()) found |= c.getString(0).equals("food_idx0");
            assertEquals(true, found);
        }
    }

    @Test
    public void tableBuilderRejectsRepeatedColumnAndIndexWithoutColumn() {
        DatabaseUtils.TableBuilder builder = DatabaseUtils.table(database, "t");
        assertThrows(IllegalArgumentException.class, builder::indexed);
        builder.addColumn("a");
        assertThrows(IllegalArgumentException.class, () -> builder.addColumn("a"));
    }
}
