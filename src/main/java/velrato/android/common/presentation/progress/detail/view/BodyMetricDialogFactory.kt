/*
 * Builds the edit dialog for a body metric definition, choosing the dialog class from its unit
 * type and increment. Weight, length and dimensionless metrics get either a free-entry unit input
 * dialog or a stepped unit picker, each given the converter's unit and the definition's maximum.
 * Durations get a duration picker, and any other unit type throws InvalidBodyMetricDefinition. The
 * injected context and converter are lateinit, so createDialog fails if it runs before injection
 * sets them.
 */
package velrato.android.common.presentation.progress.detail.view

import android.content.Context
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition.UnitType
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.duration.DurationPickerDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitInputDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Factory for creating BodyMetric dialogs.
 * This takes care of choosing which dialog to use for which BodyMetricDefinition.
 */
open class BodyMetricDialogFactory @Inject constructor() {

    @Inject lateinit var context: Context
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    open fun createDialog(definition: BodyMetricDefinition): ValueFloatDialog {
        // A free input dialog is used when the increment is 0.01, a picker otherwise
        return when (definition.unitType) {
            UnitType.DIMENSION_LESS, UnitType.WEIGHT, UnitType.LENGTH ->
                if (definition.increment.increment == 0.01f) {
                    UnitInputDialog(context).apply {
                        unit = bodyMetricUnitSystemConverter.getUnitForDefinition(definition)
                        maxValue = definition.max
                        setTitle(context.getString(R.string.bodymetrics_edit, definition.name))
                    }
                } else {
                    // The picker comes from the open createUnitPickerDialog, so a subclass can
                    // supply its own.
                    createUnitPickerDialog().apply {
                        unit = bodyMetricUnitSystemConverter.getUnitForDefinition(definition)

                        // Only a definition whose type string is exactly "weight" gets a floor of
                        // 20.
                        if (definition.type == "weight")
                            minValue = 20

                        maxValue = definition.max
                        increment = definition.increment
                        // Qualified with the factory so that context means the injected field, not
                        // a context member of the dialog receiver.
                        setTitle(this@BodyMetricDialogFactory.context.getString(R.string.bodymetrics_edit, definition.name))
                    }
                }
            UnitType.DURATION ->
                DurationPickerDialog(context).apply {
                    setTitle(context.getString(R.string.bodymetrics_edit, definition.name))
                }

            else -> throw InvalidBodyMetricDefinition(definition)
        }
    }

    open fun createUnitPickerDialog(): UnitPickerDialog {
        return UnitPickerDialog(context)
    }

    /**
     * Being an inner class, each instance holds a reference to the factory that created it.
     */
    inner class InvalidBodyMetricDefinition(definition: BodyMetricDefinition)
        : Exception("Invalid BodyMetricDefinition type : ${definition.type}")
}
