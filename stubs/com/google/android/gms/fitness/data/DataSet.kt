// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness.data

class DataSet(val dataType: DataType, val dataPoints: List<DataPoint> = emptyList())
