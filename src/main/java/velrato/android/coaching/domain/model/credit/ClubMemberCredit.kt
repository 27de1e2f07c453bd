/*
 * Holds one member's credit balance for one service at one club as an immutable, serializable
 * value with field-by-field equality. Two instances are equal only when all six constructor values
 * match. hashCode folds in the same six values, so equal instances hash alike. Adding a field
 * means updating equals, hashCode and toString together.
 */
package velrato.android.coaching.domain.model.credit

import java.io.Serializable

class ClubMemberCredit(
        val clubId: Long,
        val memberId: Long,
        val serviceType: String,
        val serviceName: String,
        val creditAmount: Int,
        val creditUnlimited: Boolean) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClubMemberCredit) return false

        if (clubId != other.clubId) return false
        if (memberId != other.memberId) return false
        if (serviceType != other.serviceType) return false
        if (serviceName != other.serviceName) return false
        if (creditAmount != other.creditAmount) return false
        if (creditUnlimited != other.creditUnlimited) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clubId.hashCode()
        result = 31 * result + memberId.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + creditAmount
        // Booleans add 1 or 0, so two credits that differ only in creditUnlimited get hashes
        // exactly 1 apart.
        result = 31 * result + if (creditUnlimited) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ClubMemberCredit(" +
                "clubId=$clubId, " +
                "memberId=$memberId, " +
                "serviceType=$serviceType, " +
                "serviceName=$serviceName, " +
                "creditAmount=$creditAmount, " +
                "creditUnlimited=$creditUnlimited)"
    }
}
