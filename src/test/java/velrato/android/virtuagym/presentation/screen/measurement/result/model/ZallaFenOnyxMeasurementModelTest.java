/*
 * Checks that the measurement screen's model turns a received measurement into body metrics and
 * rows, and that only the kinds given a definition are kept. The test stores three body metric
 * definitions in the app's database. It then creates the measurement activity with the measurement
 * JSON as an extra and takes the model from the activity's presenter. The same JSON, parsed with
 * Gson, is passed to setMeasurement. The rows are read only after that call has been awaited, so
 * they reflect the measurement.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.Coroutines.await;

import android.content.ContentValues;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.domain.model.bodymetric.BodyMetric;
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity;

/**
 * The Onyx scale's measurement screen model (as the screen gets it injected): a received measurement
 * becomes body metrics, in a fixed order, for the kinds that have a stored definition; its rows are
 * named after the definitions, with the value and unit formatted for the user.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ZallaFenOnyxMeasurementModelTest {

    /**
     * The measurement carries eleven kinds, but only three of them (weight, fat percentage and
     * visceral fat) get a definition below, so the others must be dropped.
     */
    private static final String MEASUREMENT = "{\"weight\":{\"value\":80.5,\"unit\":\"KG\"},\"fatPercentage\":21.5,"
            + "\"fatMass\":{\"value\":17.3,\"unit\":\"KG\"},\"fatFreeMass\":{\"value\":63.2,\"unit\":\"KG\"},"
            + "\"boneMassPercentage\":4.0,\"boneMass\":{\"value\":3.2,\"unit\":\"KG\"},\"musclePercentage\":40.0,"
            + "\"muscleMass\":{\"value\":32.2,\"unit\":\"KG\"},\"visceralFat\":7,\"bodyWater\":55.0,\"dailyCalorieAdvice\":2400}";

    /**
     * Inserts one row into bodymetricdef. A unitType of 1 gives metric and imperial weight units;
     * any other value leaves both units empty. insertOrThrow throws SQLException if the insert
     * fails, rather than returning -1.
     */
    private static void definition(Virtuagym app, String type, String name, int unitType) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("name", name);
        values.put("unit_metric", unitType == 1 ? "kg" : "");
        values.put("unit_imperial", unitType == 1 ? "lbs" : "");
        values.put("unit_type", unitType);
        values.put("max", 500);
        values.put("increment", 0.1f);
        values.put("ord", 1);
        app.fitnessDatabase.getWritableDatabase().insertOrThrow("bodymetricdef", null, values);
    }

    /**
     * The cast of await's result to a list of items is unchecked.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void aMeasurementBecomesNamedRowsForTheDefinedKinds() throws Exception {
        Virtuagym app = (Virtuagym) RuntimeEnvironment.getApplication();
        // Definitions are inserted in the order fat, weight, visceral, and all share ord 1. The
        // asserted order (weight, fat, visceral) therefore cannot come from insertion order or
        // from ord.
        definition(app, "fat", "Body fat", 0);
        definition(app, "weight", "Weight", 1);
        definition(app, "visceral", "Visceral fat", 0);
        Intent intent = new Intent(app, ZallaFenOnyxMeasurementActivity.class).putExtra("extra_measurement", MEASUREMENT);
        // Only create() is run on the activity, which is enough for its presenter's model to be
        // read.
        ZallaFenOnyxMeasurementModel model =
                Robolectric.buildActivity(ZallaFenOnyxMeasurementActivity.class, intent).create().get().presenter.model;
        ZallaFenOnyxMeasurement measurement = new Gson().fromJson(MEASUREMENT, ZallaFenOnyxMeasurement.class);

        // setMeasurement is awaited before getMeasurementItems is called, so the items are built
        // from this measurement.
        await((scope, continuation) -> model.setMeasurement(measurement, continuation));
        List<ZallaFenOnyxMeasurementItem> items = (List<ZallaFenOnyxMeasurementItem>) await((scope, continuation) -> model.getMeasurementItems(continuation));

        List<String> types = new ArrayList<>();
        for (BodyMetric metric : model.getBodyMetrics()) {
            types.add(metric.getType());
        }
        // kinds without a definition (fat_mass, bonemass, bodywater, ...) are left out; the order is fixed
        assertEquals(List.of("weight", "fat", "visceral"), types);
        // Three rows, one per defined kind. Their positions match the metric order: index 0 is
        // weight and index 2 is visceral fat.
        assertEquals(3, items.size());
        assertEquals("Weight", items.get(0).getMetricName());
        // Only the number is checked, not the exact unit formatting. The value itself is the
        // failure message.
        assertTrue(items.get(0).getValue(), items.get(0).getValue().contains("80.5"));
        assertEquals("Visceral fat", items.get(2).getMetricName());
    }
}
