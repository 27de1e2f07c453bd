/*
 * Wraps one SharedPreferences with typed getters and setters, plus profile helpers for auth type,
 * encrypted email and password, birthdate, units and body metrics. Each write opens its own editor
 * and calls apply, so writes are asynchronous and independent; removeByPrefix is the one place
 * that batches several changes into a single apply. Encrypted values are stored as hex text made
 * with the optional key, and without a key they pass through unchanged. Some reads also write:
 * getBooleanOrPut, getIntOrPut, hasNonDefaultAuthType, getAuthType and getSelectedMetrics store a
 * default when their key is missing.
 */
package velrato.android.common.domain.prefs

import android.content.SharedPreferences
import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.encryption.Crypto
import velrato.android.common.domain.encryption.HexUtils
import velrato.android.logging.Logger
import java.util.Calendar
import java.util.LinkedHashSet
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class VelratoPrefs(val preferences: SharedPreferences, private val encryptionKey: String?) {

    /**
     * Authentication types to be stored in the authentication type settings
     */
    companion object {
        val authTypeNone = AuthType.AUTH_TYPE_NONE.toString()
        @JvmField
        val authTypeBasicAuth = AuthType.AUTH_TYPE_BASIC_AUTH.toString()
        @JvmField
        val authTypeVgOauth = AuthType.AUTH_TYPE_VG_OAUTH.toString()

        /**
         * Reads a snapshot of all keys and queues a remove for each one that starts with the
         * prefix. All removals are applied together, so they land in a single commit.
         */
        @JvmStatic
        fun removeByPrefix(sharedPreferences: SharedPreferences, preferencePrefix: String) {
            val keySet: Set<String> = sharedPreferences.all.keys
            val edit = sharedPreferences.edit()
            for (s in keySet) {
                if (s.startsWith(preferencePrefix)) {
                    edit.remove(s)
                }
            }
            edit.apply()
        }
    }

    /**
     * @param preferenceName The name of the preference which gets read. No encryption or parsing.
     * @return The raw string as stored in shared prefs.
     */
    fun getBoolean(preferenceName: String, default: Boolean): Boolean =
            preferences.getBoolean(preferenceName, default)

    fun getString(preferenceName: String): String? = preferences.getString(preferenceName, null)

    fun getString(preferenceName: String, default: String): String =
            preferences.getString(preferenceName, default) ?: default

    fun getInt(preferenceName: String, default: Int): Int = preferences.getInt(preferenceName, default)

    fun getLong(preferenceName: String, default: Long): Long = preferences.getLong(preferenceName, default)

    fun getStringSet(preferenceName: String, default: Set<String>): Set<String> =
            preferences.getStringSet(preferenceName, default) ?: default

    fun putBoolean(preferenceName: String, value: Boolean) {
        preferences.edit().putBoolean(preferenceName, value).apply()
    }

    fun putString(preferenceName: String, value: String?) {
        preferences.edit().putString(preferenceName, value).apply()
    }

    fun putInt(preferenceName: String, value: Int) {
        preferences.edit().putInt(preferenceName, value).apply()
    }

    fun putLong(preferenceName: String, value: Long) {
        preferences.edit().putLong(preferenceName, value).apply()
    }

    fun putStringSet(preferenceName: String, value: Set<String>?) {
        preferences.edit().putStringSet(preferenceName, value).apply()
    }

    fun remove(preferenceName: String) {
        preferences.edit().remove(preferenceName).apply()
    }

    fun getStringOrNull(preferenceName: String): String? {
        return preferences.getString(preferenceName, null)
    }

    /**
     * @param preferenceName The name of the preference which gets read. No encryption or parsing.
     * @return The raw string as stored in shared prefs.
     */
    fun getStringOrDefault(preferenceName: String, defaultValue: String): String {
        return preferences.getString(preferenceName, defaultValue)!!
    }

    /**
     * @param preferenceName The name of the preference which gets read. No encryption or parsing.
     * @return The raw string set as stored in shared prefs.
     */
    fun getStringSetOrDefault(preferenceName: String, default: Set<String>): Set<String> {
        return preferences.getStringSet(preferenceName, default)!!
    }

    /**
     * Returns the stored value when the key exists; otherwise it stores default and returns it, so
     * the first call fixes the value for later calls.
     */
    fun getBooleanOrPut(preferenceName: String?, default: Boolean): Boolean {
        if (!preferences.contains(preferenceName)) {
            preferences.edit().putBoolean(preferenceName, default).apply()
            return default
        } else {
            return preferences.getBoolean(preferenceName, false)
        }
    }

    /**
     * Same pattern as getBooleanOrPut: a missing key is filled with default, which is returned.
     */
    fun getIntOrPut(preferenceName: String?, default: Int): Int {
        if (!preferences.contains(preferenceName)) {
            preferences.edit().putInt(preferenceName, default).apply()
            return default
        } else {
            return preferences.getInt(preferenceName, 0)
        }
    }

    @Deprecated("")
    fun hasPrimaryClub(): Boolean {
        return preferences.contains("profile.primary_club")
    }

    /**
     * Returns true when the stored auth type is anything but NONE. For example, a profile with
     * email and password but no auth type gets BASIC_AUTH stored on the first call and returns
     * true.
     */
    fun hasNonDefaultAuthType(): Boolean {
        // this is a hack! it won't override any authtype that has
        // a useful value set. it will only override non-existing ones.
        if (!preferences.contains("profile.authtype")) {
            preferences.edit().putString("profile.authtype",
                    if ((preferences.contains("profile.email") && preferences.contains("profile.password")))
                        authTypeBasicAuth
                    else
                        authTypeNone
            ).apply()
        }
        return (authTypeNone != preferences.getString("profile.authtype", authTypeNone))
    }

    /**
     * password must be non-null, or the !! throws. The encrypted password and the credentials
     * timestamp are written by two separate applies, not one transaction.
     */
    fun setPassword(password: String?) {
        putEncryptedString("profile.password", password!!)
        val edit = preferences.edit()
        edit.putLong("credentials.timestamp", System.currentTimeMillis())
        edit.apply()
    }

    fun isProfileUpToDate(): Boolean {
        // Up to date means updated within 30 days: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms,
        // computed as Long. With no lastupdate stored, the age equals the current epoch time, so
        // this returns false.
        return System.currentTimeMillis() - preferences.getLong("profile.lastupdate", 0) < 30L * 24 * 60 * 60 * 1000
    }

    fun isProUser(): Boolean {
        // All three must hold. hasNonDefaultAuthType runs first and may write a default auth type
        // even when the result ends up false.
        return hasNonDefaultAuthType() && preferences.getBoolean("profile.prouser", false) && isProfileUpToDate()
    }

    fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * A missing auth type is stored as NONE before reading. This differs from
     * hasNonDefaultAuthType, which picks BASIC_AUTH when email and password are stored.
     */
    fun getAuthType(): String? {
        if (!preferences.contains("profile.authtype")) {
            preferences.edit().putString("profile.authtype", authTypeNone).apply()
        }
        return preferences.getString("profile.authtype", authTypeNone)
    }

    /**
     * @param preferenceName The name of the preference which gets read.
     * @return The decrypted value, or the stored value when it can't be decrypted.
     */
    fun getDecryptedString(preferenceName: String): String? {
        val value = preferences.getString(preferenceName, null)
        // Stored values are hex text: it is decoded to bytes, decrypted with the key and read as
        // UTF-8. Without a key, the stored string is returned as is. When decoding or decryption
        // throws, the error is logged and the stored string is returned as well.
        if (value != null && encryptionKey != null) {
            try {
                return Crypto.decrypt(encryptionKey, HexUtils.convertToByte(value)).toString(Charsets.UTF_8)
            } catch (e: Exception) {
                Logger.recordThrowable(e)
            }
        }
        return value
    }

    /**
     * Mirrors getDecryptedString: the UTF-8 bytes are encrypted and stored as hex. With no key, or
     * when encryption throws (the error is logged), the value is stored as given.
     */
    fun putEncryptedString(preferenceName: String, value: String) {
        var valTemp = value
        var encryptedValue = valTemp
        try {
            if (encryptionKey != null) {
                encryptedValue = HexUtils.convertToHex(Crypto.encrypt(encryptionKey, valTemp.toByteArray(Charsets.UTF_8)))
            }
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }
        preferences.edit().putString(preferenceName, encryptedValue).apply()
    }

    fun getEmail(): String? {
        return getDecryptedString("profile.email")
    }

    /**
     * 0 means no primary club is stored; ClubPrefsDataMapper.applyClub writes this key.
     */
    fun getPrimaryClubId(): Long {
        return preferences.getLong("profile.primary_club", 0)
    }

    fun putLong2(preferenceName: String, value: Long) {
        preferences.edit().putLong(preferenceName, value).apply()
    }

    fun putInt2(preferenceName: String, value: Int) {
        preferences.edit().putInt(preferenceName, value).apply()
    }

    fun putStringSet2(preferenceName: String, value: Set<String>?) {
        preferences.edit().putStringSet(preferenceName, value).apply()
    }

    fun putString2(preferenceName: String, value: String?) {
        preferences.edit().putString(preferenceName, value).apply()
    }

    fun putBoolean2(preferenceName: String, value: Boolean) {
        preferences.edit().putBoolean(preferenceName, value).apply()
    }

    fun hasTestAccount(): Boolean {
        // The test club id reads as -1 when unset, so only a positive stored id counts; a stored 0
        // also reads as no test account.
        return getTestAccountClubId() > 0
    }

    /**
     * Stored as one comma-joined string, so {weight, fat} becomes "weight,fat".
     * profile.lastmodified is stamped with the current time on every change, as in
     * setLengthUsesMetric.
     */
    fun setSelectedMetrics(array: LinkedHashSet<String>) {
        putString2("profile.selected_metrics_array", android.text.TextUtils.join(",", array))
        putLong2("profile.lastmodified", System.currentTimeMillis())
    }

    fun setLengthUsesMetric(value: Boolean) {
        putBoolean2("profile.length_uses_metric", value)
        putLong2("profile.lastmodified", System.currentTimeMillis())
    }

    /**
     * A null or empty email is ignored, leaving the stored email and the credentials timestamp
     * untouched; otherwise the email is stored encrypted and the timestamp is updated.
     */
    fun setEmail(email: String?) {
        if (!TextUtils.isEmpty(email)) {
            putEncryptedString("profile.email", email!!)
            val edit = preferences.edit()
            edit.putLong("credentials.timestamp", System.currentTimeMillis())
            edit.apply()
        }
    }

    fun getTestAccountClubId(): Long {
        return preferences.getLong("test_account_club_id", -1)
    }

    fun getUserId(): Int {
        return preferences.getInt("profile.userid", 0)
    }

    fun getSelectedMetrics(): LinkedHashSet<String> {
        val selectedMetrics = preferences.getString("profile.selected_metrics_array", "")!!
        val selectedMetricsList = LinkedHashSet<String>()
        // nothing stored yet: fall back to the default metrics and store them
        if (selectedMetrics.isEmpty()) {
            selectedMetricsList.add("weight")
            selectedMetricsList.add("waist")
            selectedMetricsList.add("fat")
            // Storing the defaults also stamps profile.lastmodified, so the first read counts as a
            // modification.
            setSelectedMetrics(selectedMetricsList)
        } else {
            // Splitting "fat,weight,fat" gives [fat, weight]: the LinkedHashSet keeps first-seen
            // order and drops duplicates.
            for (accessor in selectedMetrics.split(",")) {
                selectedMetricsList.add(accessor)
            }
        }
        return selectedMetricsList
    }

    fun getWeightUsesMetric(): Boolean {
        return preferences.getBoolean("profile.weight_uses_metric", true)
    }

    fun getLengthUsesMetric(): Boolean {
        return preferences.getBoolean("profile.length_uses_metric", true)
    }

    fun getBirthdate(): Calendar {
        val birthDate = VelratoAppBase.prefs.getStringOrDefault("profile.birthdate", "")
        val birthDateFragments = birthDate.split("-")
        val calendar = Calendar.getInstance()

        // With nothing stored (or the "-" that the login sync stores for no birthday), the date falls
        // back to 1 January 1980; time-of-day fields keep the current time.
        if (birthDate == "" || birthDate == "-") {
            // default value
            calendar.set(Calendar.DATE, 1)
            calendar.set(Calendar.MONTH, Calendar.JANUARY)
            calendar.set(Calendar.YEAR, 1980)
        } else {
            // The stored format is day-month-year by position. "15-03-1990" gives day 15, MONTH 2
            // and year 1990, since Calendar months start at 0. A non-numeric part throws
            // NumberFormatException, and fewer than three parts throws IndexOutOfBoundsException.
            calendar.set(Calendar.DATE, Integer.parseInt(birthDateFragments[0]))
            calendar.set(Calendar.MONTH, Integer.parseInt(birthDateFragments[1]) - 1)
            calendar.set(Calendar.YEAR, Integer.parseInt(birthDateFragments[2]))
        }

        return calendar
    }

    fun containsIdInList(id: Long, preferenceName: String?): Boolean {
        if (preferences.contains(preferenceName)) {
            // ids are stored pipe-delimited, e.g. "|1|2|"
            val array = preferences.getString(preferenceName, "")
            // Both delimiters are part of the search so that id 1 does not match "|12|": in
            // "|12|3|", ids 12 and 3 are found but 1 is not. An id at the start or end is found
            // only if the stored string has the outer pipes.
            return array!!.contains("|$id|")
        }
        return false
    }

    fun remove2(preferenceName: String) {
        preferences.edit().remove(preferenceName).apply()
    }

    fun removeWithPrefix(preferencePrefix: String) {
        removeByPrefix(preferences, preferencePrefix)
    }

    fun has(key: String): Boolean = contains(key)

    fun putFloat2(preferenceName: String, value: Float) {
        preferences.edit().putFloat(preferenceName, value).apply()
    }

    /**
     * The body metric types that paired devices (scales) measure.
     */
    var pairedBodyMetricDevices: MutableSet<String>
        get() = HashSet(getStringSet("device.paired_body_metric_devices", emptySet()))
        set(value) = putStringSet("device.paired_body_metric_devices", value)

    /**
     * Stores a configuration value (club or app setting, latest API error, ...) under its key.
     */
    fun setConfigItem(key: String, value: String?) {
        // Plain write with no encryption; a null value removes the key, as
        // SharedPreferences.Editor.putString does with null.
        putString(key, value)
    }

    /**
     * Reads back what setConfigItem stored, or null when the key is absent.
     */
    fun getConfigValue(key: String): String? = getString(key)

    /**
     * Developer setting: keep the latest API error out of the settings screen.
     */
    fun isApiErrorHidden(): Boolean = getBoolean("dev.hide_api_error", false)

    /**
     * Club setting: web pages offer no "open in browser" menu.
     */
    fun isOpenInBrowserHidden(): Boolean = getBoolean("feature.hide_open_in_browser", false)
}
