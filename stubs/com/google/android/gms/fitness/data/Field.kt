// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness.data

/** A named value of a data point; [format] is one of the FORMAT_ constants. */
class Field(val name: String, val format: Int) {
    override fun toString() = name

    companion object {
        const val FORMAT_INT32 = 1
        const val FORMAT_FLOAT = 2
        @JvmField val FIELD_ACTIVITY = Field("activity", FORMAT_INT32)
        @JvmField val FIELD_STEPS = Field("steps", FORMAT_INT32)
        @JvmField val FIELD_WEIGHT = Field("weight", FORMAT_FLOAT)
        @JvmField val FIELD_HEIGHT = Field("height", FORMAT_FLOAT)
    }
}
