package velrato.android.coaching.domain.model.client

import android.text.TextUtils
import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.age
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CoachClient(

        // Local ID of this client on this device.
        // It is null when we don't have a local record yet.
        private var _localMemberId: Long?,

        // Member ID from the API.
        // It is null when we don't have the member id from the API yet.
        var memberId: Long?,

        // ID of the user account, null when not known.
        var userId: Long?,

        // Other data
        var clubId: Long,
        val length: Float,
        val weight: Float,
        private var _picture: String?,
        var firstname: String,
        var lastname: String,
        var email: String?,
        val phoneLandline: String?,
        var phoneMobile: String?,
        var birthday: String?,
        language: String?,
        var street: String?,
        var streetExtra: String?,
        var zipCode: String?,
        var city: String?,
        var countryCode: String?,
        var gender: Gender?,
        var accountNumber: String?,
        var accountHolder: String?,
        var accountPlace: String?,
        var bicCode: String?,
        var isPro: Boolean,
        var proStart: Timestamp?,
        var proEnd: Timestamp?,
        var lastInviteSent: Timestamp?,
        var userActivationPending: Boolean,

        // Syncing properties
        var dirty: Boolean,
        var modified: Timestamp) {

    /**
     * Computed once from the constructor names, so later changes to firstname or lastname do not
     * update fullName.
     */
    val fullName: String = firstname + " " + lastname
    var language: String? = null

    /**
     * The age of the client, based on [birthday].
     * Returns null if the client's date of birth isn't set or can't be parsed.
     */
    val age: Int?
        get() {
            val date = birthdayDate ?: return null
            return date.age
        }

    val birthdayDate: Date?
        get() {
            if (birthday.isNullOrEmpty()) {
                return null
            }

            var date: Date? = null
            try {
                // Birthdays are expected as day-month-year, for example "31-12-1990"; any other
                // layout makes the parse fail and yields null.
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                date = dateFormat.parse(birthday)
            } catch (e: ParseException) {
                // This shouldn't happen if the API always returns date strings in the correct format.
            }

            return date
        }

    var picture: String?
        get() {
            // An empty or null picture falls back to the default profile image path, so this
            // getter never returns an empty string.
            return if (TextUtils.isEmpty(_picture)) "/images/profile_pic_n.jpg" else _picture
        }
        set(value) {
            _picture = value
        }

    init {
        this.setLocalMemberId(_localMemberId)
        // Ids of zero or below are treated as unknown and stored as null, so hasMemberId() and
        // hasUserId() only see positive ids.
        this.memberId = if (memberId == null || memberId!! <= 0) null else memberId!!
        this.userId = if (userId == null || userId!! <= 0) null else userId!!
        // The email is always stored in lower case; a missing email becomes an empty string
        email = if (email == null || email!!.isEmpty()) "" else email!!.lowercase()
        // An empty language code is normalised to null.
        this.language = if (TextUtils.isEmpty(language)) null else language
    }

    fun hasEmail(): Boolean {
        return !email.isNullOrEmpty()
    }

    fun hasPhoneMobile(): Boolean {
        return !phoneMobile.isNullOrEmpty()
    }

    fun hasMemberId(): Boolean {
        return memberId != null && memberId!! > 0
    }

    fun hasUserId(): Boolean {
        return userId != null && userId!! > 0
    }

    companion object

    fun getLocalMemberId(): Long? {
        return _localMemberId
    }

    fun setLocalMemberId(localMemberId: Long?) {
        // Zero or negative local ids become null, so a cursor value of 0 reads as having no local
        // record yet.
        _localMemberId = if (localMemberId == null || localMemberId <= 0) null else localMemberId
    }
}
