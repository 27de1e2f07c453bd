/*
 * Converts body metric definitions between three forms: API JSON models, database cursor rows, and
 * ContentValues for writing rows. fromCursor and toContentValues use the same column names, with
 * order stored under "ord", so a definition written by one can be read back by the other. Both
 * read paths turn an unknown unit type number into their own exception type. toEntities drops
 * models that throw InvalidJsonModelException instead of failing the whole list.
 */
package velrato.android.common.domain.model.bodymetricdefinition

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition.UnitType
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition.UnitType.UnsupportedUnitType
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.logging.Logger
import javax.inject.Inject

class BodyMetricDefinitionMapper @Inject constructor() : Mapper.CursorMapper<BodyMetricDefinition>, Mapper.JsonModelMapper<BodyMetricDefinitionJsonModel, BodyMetricDefinition>, Mapper.ContentValuesMapper<BodyMetricDefinition> {

    override fun toEntities(jsonModels: List<BodyMetricDefinitionJsonModel>): List<BodyMetricDefinition> {
        val bodyMetricDefinitions = ArrayList<BodyMetricDefinition>()
        for (jsonModel in jsonModels) {
            var bodyMetricDefinition: BodyMetricDefinition? = null
            // A model whose toEntity throws is logged and skipped, so three models with one bad
            // unit type give a list of two.
            try {
                bodyMetricDefinition = toEntity(jsonModel)
            } catch (exception: InvalidJsonModelException) {
                Logger.recordThrowable(exception)
            }

            if (bodyMetricDefinition != null) {
                bodyMetricDefinitions.add(bodyMetricDefinition)
            }
        }

        return bodyMetricDefinitions
    }

    override fun fromCursor(cursor: Cursor): BodyMetricDefinition {
        try {
            // type and name must be present; a null in either column throws NullPointerException
            // here, which the catch below does not handle, so it escapes as is.
            val type = CursorHelper.getString(cursor, "type")!!
            val name = CursorHelper.getString(cursor, "name")!!
            val unitTypeValue = CursorHelper.getInt(cursor, "unit_type")
            val unitType = UnitType.fromValue(unitTypeValue)
            // Missing unit labels become empty strings, as in toEntity, so the unit fields are
            // never null.
            val unitMetric = CursorHelper.getString(cursor, "unit_metric") ?: ""
            val unitImperial = CursorHelper.getString(cursor, "unit_imperial") ?: ""
            // The order column is named "ord", the same name toContentValues writes.
            val order = CursorHelper.getInt(cursor, "ord")
            val max = CursorHelper.getInt(cursor, "max")
            val incrementValue = CursorHelper.getFloat(cursor, "increment")
            // The stored increment is a single float, and the Increment is rebuilt from it.
            // toContentValues writes back increment.increment, so the round trip goes through
            // Increment.from.
            val increment = Increment.from(incrementValue)
            val proOnly = CursorHelper.getBoolean(cursor, "pro_only")
            val readOnly = CursorHelper.getBoolean(cursor, "read_only")

            return BodyMetricDefinition(
                    type = type,
                    name = name,
                    unitType = unitType,
                    unitMetric = unitMetric,
                    unitImperial = unitImperial,
                    order = order,
                    max = max,
                    increment = increment,
                    isProOnly = proOnly,
                    isReadOnly = readOnly)
        } catch (e: UnsupportedUnitType) {
            e.printStackTrace()
            // Only an unsupported unit type is wrapped as InvalidCursorException, and its stack
            // trace is printed first.
            throw InvalidCursorException(e)
        }
    }

    @Throws(InvalidJsonModelException::class)
    override fun toEntity(jsonModel: BodyMetricDefinitionJsonModel): BodyMetricDefinition {
        try {
            // This is the same positional fromValue lookup used for cursors; an unknown number
            // becomes InvalidJsonModelException, which toEntities skips.
            val unitType = UnitType.fromValue(jsonModel.unit_type)
            val unitMetric = if (jsonModel.unit_metric == null) "" else jsonModel.unit_metric
            val unitImperial = if (jsonModel.unit_imperial == null) "" else jsonModel.unit_imperial
            val increment = Increment.from(jsonModel.increment)

            // The JSON flags count as true only when they equal 1 exactly, so 0, 2 or -1 all give
            // false.
            return BodyMetricDefinition(
                    type = jsonModel.type,
                    name = jsonModel.name,
                    unitType = unitType,
                    unitMetric = unitMetric!!,
                    unitImperial = unitImperial!!,
                    order = jsonModel.order,
                    max = jsonModel.max,
                    increment = increment,
                    isProOnly = jsonModel.pro_only == 1,
                    isReadOnly = jsonModel.read_only == 1)
        } catch (ex: UnsupportedUnitType) {
            throw InvalidJsonModelException(ex)
        }

    }

    override fun toContentValues(bodyMetricDefinition: BodyMetricDefinition): ContentValues {
        val values = ContentValues()

        values.put("type", bodyMetricDefinition.type)
        values.put("name", bodyMetricDefinition.name)
        // The enum's int value is stored, not its name, and fromValue reads it back by position.
        values.put("unit_type", bodyMetricDefinition.unitType.value)
        values.put("unit_metric", bodyMetricDefinition.unitMetric)
        values.put("unit_imperial", bodyMetricDefinition.unitImperial)
        values.put("ord", bodyMetricDefinition.order)
        values.put("max", bodyMetricDefinition.max)
        values.put("increment", bodyMetricDefinition.increment.increment)
        // Booleans are written as 1 or 0, the same encoding the JSON models use for pro_only and
        // read_only.
        values.put("pro_only", if (bodyMetricDefinition.isProOnly) 1 else 0)
        values.put("read_only", if (bodyMetricDefinition.isReadOnly) 1 else 0)

        return values
    }
}
