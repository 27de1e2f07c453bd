/*
 * Writes each food definition into food_definition with replace-on-conflict, stamping its edit
 * time first. It then rewrites the definition's portions and adds its barcodes, all linked to the
 * row id the insert returned. The barcodes value is parsed as a JSON array, and each element
 * becomes one food_barcode row. The mappers are built by hand in initMappers, which the init block
 * runs before either constructor body, so they are ready before any statement runs. The second
 * constructor wraps a single definition and stores an override local id, which runStatement copies
 * onto the definition before writing it.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import android.database.sqlite.SQLiteDatabase

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.db.foodportion.FoodPortionDataMapper
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.foodbarcode.FoodBarcodeMapper
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper
import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import velrato.android.logging.Logger

import org.json.JSONArray
import org.json.JSONException

import java.util.Arrays

import javax.inject.Inject

/**
 * Does the actual inserting or updating of the foodDefinitions, together with their portions and barcodes.
 */
class InsertOrUpdateFoodDefinitions : AsyncDatabaseListTransaction<FoodDefinition> {

    @Inject lateinit var foodDefinitionMapper: FoodDefinitionMapper
    @Inject lateinit var foodPortionMapper: FoodPortionMapper
    @Inject lateinit var foodBarcodeMapper: FoodBarcodeMapper
    /**
     * Null keeps each definition's own localId. Only the two-argument constructor sets this field.
     */
    var localFoodIdToUpdate: Long? = null

    init {
        initMappers()
    }

    constructor(foodDefinitions: List<FoodDefinition>) : super(foodDefinitions) {}

    constructor(foodDefinition: FoodDefinition, localFoodIdToUpdate: Long?) : this(Arrays.asList(foodDefinition)) {
        this.localFoodIdToUpdate = localFoodIdToUpdate
    }

    override fun runStatement(definition: FoodDefinition): Int {
        val foodDefinition = definition
        // The timestamp is set on the caller's own object, so the caller also sees the new edit
        // time.
        foodDefinition.timestampEdit = Timestamp.now()

        if (localFoodIdToUpdate != null) { // Set the localId if needed.
            foodDefinition.localId = localFoodIdToUpdate
        }

        // On a key conflict, CONFLICT_REPLACE removes the old row and inserts this one. The call
        // returns the row id, or -1 on error.
        val id = database.insertWithOnConflict(
                "food_definition", null, foodDefinitionMapper.toContentValues(foodDefinition), SQLiteDatabase.CONFLICT_REPLACE)
        // With -1, the portions and barcodes are skipped and -1 is returned.
        if (id > 0) { // success
            val foodPortions = foodDefinition.portions
            // Remove the stale portions, except portion 100, before inserting the new ones.
            if (foodPortions?.isNotEmpty() == true) {
                // This step runs only for a non-empty list, so a definition sent without portions
                // keeps its stored ones. Portion 100 is kept even when it is absent from the new
                // list.
                database.delete("food_portion", entityIdWhereClause("local_food_id", id) + " AND portion_id != 100", longArgs(id))
                for (foodPortion in foodPortions) {
                    // Each portion is linked to the returned row id, which also covers a
                    // definition that had no local id before.
                    foodPortion.localFoodId = id
                    database.insertWithOnConflict(
                            "food_portion", null, foodPortionMapper.toContentValues(foodPortion), SQLiteDatabase.CONFLICT_REPLACE)
                }
            }

            val barcodes = foodDefinition.barcodes
            barcodes?.let {
                try {
                    // A value that is not a JSON array throws here, and the outer catch logs the
                    // error and stores no barcodes.
                    val barcodesArray = JSONArray(it)
                    val foodBarcodes = ArrayList<FoodBarcode>()
                    try {
                        for (i in 0 until barcodesArray.length()) {
                            // Each element becomes its string form, so ["123","456"] yields two
                            // FoodBarcode objects, both tied to this row id.
                            val foodBarcode = FoodBarcode(barcodesArray.get(i).toString(), id, false)
                            foodBarcodes.add(foodBarcode)
                        }
                    } catch (e: JSONException) {

                        // Log the exception and continue silently.
                        Logger.recordThrowable(e)
                    }

                    // The barcodes collected before an inner parsing error are still inserted.
                    for (foodBarcode in foodBarcodes) {
                        // This is a plain insert whose result is ignored, so a rejected barcode
                        // does not change the returned id.
                        database.insert("food_barcode", null, foodBarcodeMapper.toContentValues(foodBarcode))
                    }
                } catch (e: JSONException) {
                    // Log the exception and continue silently.
                    Logger.recordThrowable(e)
                }
            }
        }
        return id.toInt()
    }

    /**
     * Creates the mappers by hand instead of through injection.
     */
    fun initMappers() {
        // A new database component is built from the application component for each instance. Here
        // it supplies only userDetails.
        val databaseComponent = DaggerDatabaseComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build() as DaggerDatabaseComponent

        // The definition mapper gets its own portion mapper and user details, separate from the
        // foodPortionMapper field below.
        val dm = FoodDefinitionMapper()
        dm.foodPortionMapper = FoodPortionMapper()
        dm.userDetails = databaseComponent.createUserDetails()
        foodDefinitionMapper = dm

        foodPortionMapper = FoodPortionMapper()
        foodBarcodeMapper = FoodBarcodeMapper()

        val fpdm = FoodPortionDataMapper()
        val fidm = FoodInstanceDataMapper()
        fidm.mapper = FoodInstanceMapper()
        fpdm.foodInstanceDataMapper = fidm
    }
}
