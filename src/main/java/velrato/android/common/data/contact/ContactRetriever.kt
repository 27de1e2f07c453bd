/*
 * Holds a contact value type and two helpers for reading contact cursors and building selections.
 * ContactDetails is serializable, and its equals and hashCode use the same nine fields, so equal
 * instances hash alike. getColumnString reads one text column, and buildContactIdSelection
 * produces a selection string for a contact id.
 */
package velrato.android.common.data.contact

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import java.io.Serializable
import java.util.Date
import javax.inject.Inject

class ContactRetriever @Inject constructor() {

    @Inject lateinit var context: Context

    var contentResolver: ContentResolver? = null

    /**
     * Both names default to empty strings, while every other field defaults to null.
     */
    class ContactDetails(
            @JvmField var contactId: String? = null,
            @JvmField var firstName: String = "",
            @JvmField var lastName: String = "",
            @JvmField var email: String? = null,
            @JvmField var phoneMobile: String? = null,
            @JvmField var birthday: Date? = null,
            @JvmField var streetName: String? = null,
            @JvmField var zipCode: String? = null,
            @JvmField var city: String? = null
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContactDetails) return false

            if (contactId != other.contactId) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (email != other.email) return false
            if (phoneMobile != other.phoneMobile) return false
            if (birthday != other.birthday) return false
            if (streetName != other.streetName) return false
            if (zipCode != other.zipCode) return false
            if (city != other.city) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in with multiplier 31, using 0 for nulls; a default instance, with
            // all nullable fields null and both names empty, hashes to 0 because "".hashCode() is
            // 0.
            var result = contactId?.hashCode() ?: 0
            result = 31 * result + firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (phoneMobile?.hashCode() ?: 0)
            result = 31 * result + (birthday?.hashCode() ?: 0)
            result = 31 * result + (streetName?.hashCode() ?: 0)
            result = 31 * result + (zipCode?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            return result
        }

        /**
         * The birthday prints through Date.toString, and null fields print as the word null.
         */
        override fun toString(): String {
            return "ContactDetails(id=$contactId, firstName=$firstName, lastName=$lastName, email=$email, phoneMobile=$phoneMobile, birthday=$birthday, streetName=$streetName, zipCode=$zipCode, city=$city)"
        }
    }

    /**
     * Looks the column up by name and turns a SQL NULL cell into an empty string, so callers get a
     * String and not null.
     */
    internal fun getColumnString(cursor: Cursor, columnName: String): String = cursor.getString(cursor.getColumnIndex(columnName)) ?: ""

    /**
     * Puts the id text straight into the selection; "42" gives "contact_id = 42".
     */
    internal fun buildContactIdSelection(contactId: String?) = "contact_id = $contactId"
}
