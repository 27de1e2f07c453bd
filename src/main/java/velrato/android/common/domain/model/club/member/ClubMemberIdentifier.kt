/*
 * Pairs an identifier type with its string value. Each type carries a technical name, which is
 * also its string form, and two flags: whether it has an input field and whether only digits are
 * allowed.
 */
package velrato.android.common.domain.model.club.member

import java.io.Serializable

/**
 * Identifies a club member by a value of one of the supported identifier types.
 */
class ClubMemberIdentifier(val type: ClubMemberIdentifier.Type, val value: String) :
    Serializable {
    enum class Type constructor(
        private val technicalName: String,
        val hasIdentifierInputField: Boolean,
        val onlyDigits: Boolean
    ) {
        EXTERNAL_MEMBER_ID("external_id", true, false),
        MEMBER_ID("member_id", true, true),
        CLUB_MEMBER_ID("club_member_id", true, false),
        EMAIL("email", false, false),
        BIRTHDAY("birthday", true, false),
        RFID_TAG("rfid_tag", true, false);

        override fun toString(): String {
            return technicalName
        }

        companion object {
            /**
             * Checks each type in declaration order by technical name and returns null when none
             * matches, so "member_id" gives MEMBER_ID and "phone" gives null.
             */
            fun fromTechnicalName(type: String): ClubMemberIdentifier.Type? {
                for (identifierType in values()) {
                    if (identifierType.technicalName == type) {
                        return identifierType
                    }
                }
                return null
            }
        }
    }
}
