// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness.data

class DataType(val name: String, vararg fields: Field) {
    val fields: List<Field> = fields.toList()

    override fun toString() = name

    companion object {
        @JvmField val TYPE_WEIGHT = DataType("com.google.weight", Field.FIELD_WEIGHT)
        @JvmField val TYPE_HEIGHT = DataType("com.google.height", Field.FIELD_HEIGHT)
        @JvmField val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", Field.FIELD_STEPS)
        @JvmField val TYPE_ACTIVITY_SUMMARY = DataType("com.google.activity.summary", Field.FIELD_ACTIVITY)
        @JvmField val TYPE_ACTIVITY_SEGMENT = DataType("com.google.activity.segment", Field.FIELD_ACTIVITY)
    }
}
