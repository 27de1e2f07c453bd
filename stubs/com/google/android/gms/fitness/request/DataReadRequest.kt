// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(val dataTypes: List<DataType>, val startTimeMillis: Long, val endTimeMillis: Long) {
    class Builder {
        private val dataTypes = ArrayList<DataType>()
        private var start = 0L
        private var end = 0L

        private var minBucketMillis = 0L

        fun read(dataType: DataType): Builder = apply { dataTypes.add(dataType) }

        /** Reads the type summed per bucket; the answer carries it like a plain read. */
        fun aggregate(dataType: DataType): Builder = apply { dataTypes.add(dataType) }

        /** One bucket per activity segment lasting at least the given time. */
        fun bucketByActivitySegment(minDuration: Int, unit: TimeUnit): Builder = apply {
            minBucketMillis = unit.toMillis(minDuration.toLong())
        }

        fun setTimeRange(start: Long, end: Long, unit: TimeUnit): Builder = apply {
            this.start = unit.toMillis(start)
            this.end = unit.toMillis(end)
        }

        fun build(): DataReadRequest {
            require(dataTypes.isNotEmpty()) { "Nothing to read" }
            require(start <= end) { "The time range starts after it ends" }
            return DataReadRequest(dataTypes.toList(), start, end)
        }
    }
}
