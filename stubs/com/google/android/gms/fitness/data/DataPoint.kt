// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataPoint(val dataType: DataType, private val startMillis: Long, private val endMillis: Long, private val values: Map<Field, Value>) {
    fun getValue(field: Field): Value =
        values[field] ?: throw IllegalArgumentException("${dataType.name} has no field ${field.name}")

    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)
}
