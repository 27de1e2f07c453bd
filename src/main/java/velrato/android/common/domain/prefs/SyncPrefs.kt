/*
 * Keeps per-table last sync times in its own SharedPreferences; putServerTime shifts a server
 * timestamp to device time using the offset kept in the app-wide prefs.
 */
package velrato.android.common.domain.prefs

import android.content.SharedPreferences
import velrato.android.common.VelratoAppBase

class SyncPrefs(val preferences: SharedPreferences) {

    fun getLastSyncTime(table: String): Long {
        return preferences.getLong(table, 0L)
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun remove3(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun putServerTime(key: String, value: Long) {
        val serverTimeOffset = VelratoAppBase.prefs.preferences.getLong("device_server_time_offset_seconds", 0L)
        // The offset is in seconds and is scaled to milliseconds: a value of 1,000,000 with offset
        // 5 stores 995,000. Zero stays zero, matching getLastSyncTime's default.
        preferences.edit().putLong(key, if (value != 0L) value - serverTimeOffset * 1000 else value).apply()
    }

    fun removeWithPrefix(prefix: String) {
        VelratoPrefs.removeByPrefix(preferences, prefix)
    }
}
