// A stand-in for Google Analytics for Android (com.google.android.gms:play-services-analytics), of which no
// version here loads beside the other Play services. Trackers keep their hits in memory; nothing is sent.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {

    fun newTracker(trackingId: String): Tracker = Tracker(trackingId)

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics = instance
    }
}
