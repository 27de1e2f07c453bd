// A stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no repository serves here.
// There is no config server: fetches complete without new values, so the defaults are what is read.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private var active: Map<String, Any> = emptyMap()
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(defaults) { defaults.putAll(values) }
        return Tasks.forResult(null)
    }

    /** Nothing to fetch: completes at once. */
    fun fetch(): Task<Void?> = Tasks.forResult(null)

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = fetch()

    /** Activates the last fetch; as nothing is ever fetched, no values change and false is returned. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = activate()

    private fun value(key: String): Any? = active[key] ?: synchronized(defaults) { defaults[key] }

    fun getString(key: String): String = value(key)?.toString() ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean = when (val v = value(key)) {
        is Boolean -> v
        null -> DEFAULT_VALUE_FOR_BOOLEAN
        else -> v.toString().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    }

    fun getLong(key: String): Long = (value(key) as? Number)?.toLong() ?: value(key)?.toString()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = (value(key) as? Number)?.toDouble() ?: value(key)?.toString()?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    fun getAll(): Map<String, Any> = synchronized(defaults) { HashMap(defaults).apply { putAll(active) } }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance
    }
}
