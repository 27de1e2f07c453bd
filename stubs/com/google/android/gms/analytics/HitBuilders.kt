// A stand-in for Google Analytics for Android (com.google.android.gms:play-services-analytics): builds a
// hit's parameters as a map.
package com.google.android.gms.analytics

class HitBuilders {

    class EventBuilder {
        private val params = HashMap<String, String>()

        fun set(name: String, value: String): EventBuilder = apply { params[name] = value }

        fun build(): Map<String, String> = HashMap(params)
    }
}
