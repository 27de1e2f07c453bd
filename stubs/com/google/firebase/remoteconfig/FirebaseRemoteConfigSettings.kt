// A stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no repository serves here.
// There is no config server: fetches complete without new values, so the defaults are what is read.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val fetchTimeoutInSeconds: Long, val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var fetchTimeoutInSeconds = 60L
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply {
            require(seconds >= 0) { "Fetch timeout must be non-negative" }
            fetchTimeoutInSeconds = seconds
        }

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply {
            require(seconds >= 0) { "Fetch interval must be non-negative" }
            minimumFetchIntervalInSeconds = seconds
        }

        fun build() = FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
