// A stand-in for Google Analytics for Android (com.google.android.gms:play-services-analytics): a tracker
// that keeps the hits sent to it in memory; nothing is sent.
package com.google.android.gms.analytics

class Tracker(val trackingId: String) {

    val sentHits = mutableListOf<Map<String, String>>()

    fun send(params: Map<String, String>) {
        sentHits.add(HashMap(params))
    }
}
