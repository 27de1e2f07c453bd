/*
 * Creates a bare food_barcode table in the app database, runs InsertFoodBarcodes for one
 * FoodBarcode built with its constructor, and checks the returned count and the stored row.
 */
package velrato.android.common.domain.db.foodbarcode.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

import velrato.android.common.domain.model.foodbarcode.FoodBarcode;
import velrato.android.common.injection.CommonInjector;
import velrato.android.virtuagym.ProgramStartTest;

/** Storing a food's barcodes in the food_barcode table. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class InsertFoodBarcodesTest {

    @Test
    public void aBarcodeBuiltDirectlyIsStoredForItsFood() throws InterruptedException {
        SQLiteDatabase db = CommonInjector.Companion.getApplicationComponent().sqliteDatabase();
        // FitnessDatabase has no food tables; this is the table the mapper's columns fill.
        db.execSQL("create table food_barcode (barcode text, local_food_id integer, dirty integer)");
        InsertFoodBarcodes insert = new InsertFoodBarcodes(Collections.singletonList(new FoodBarcode("8712345678906", 4L, true)));

        // execute is a suspend function run through the await helper; its result is expected here
        // to be the count of stored barcodes, 1.
        Integer inserted = await((s, c) -> insert.execute(c));

        assertEquals(Integer.valueOf(1), inserted);
        try (Cursor c = db.rawQuery("select local_food_id, dirty from food_barcode where barcode = ?", new String[]{"8712345678906"})) {
            assertTrue(c.moveToFirst());
            assertEquals(4L, c.getLong(0));
            // The food id 4 lands in local_food_id and the true flag is stored as dirty 1, since
            // SQLite has no boolean type.
            assertEquals(1, c.getInt(1));
        }
    }
}
