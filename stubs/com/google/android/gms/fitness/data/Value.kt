// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness.data

/** A field's value in a data point. */
class Value(val format: Int, private val number: Number) {
    fun asInt(): Int = number.toInt()
    fun asFloat(): Float = number.toFloat()
    override fun toString() = if (format == Field.FORMAT_FLOAT) asFloat().toString() else asInt().toString()
}
