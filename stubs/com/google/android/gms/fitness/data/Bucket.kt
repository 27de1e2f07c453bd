// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness.data

/** Data sets of one time slice; [activity] names the activity it was grouped by. */
class Bucket(val activity: String, val dataSets: List<DataSet>)
