package velrato.android.coaching.domain.model.medicalinfo

/**
 * The kinds of medical information kept for a client. The technical value is the stored and
 * synced form of the type (the "type" column and json field), so it must stay stable.
 */
enum class MedicalInfoType(val technicalValue: String) {
    INJURY("injury"),
    INJURY_EXTRA_INFO("injury_extra_info"),
    DISEASE("disease"),
    DISEASE_EXTRA_INFO("disease_extra_info"),
    EMERGENCY_CONTACT_NAME("emergency_contact_name"),
    EMERGENCY_PHONE_NUMBER("emergency_phone_number"),
    MAIN_GOAL("main_goal"),
    MAIN_GOAL_EXTRA_INFO("main_goal_extra_info"),
    MANDATORY_INTAKE("mandatory_intake");

    /** Queries compare the type column with this text, so it is the technical value. */
    override fun toString(): String = technicalValue

    companion object {
        fun fromTechnicalValue(value: String): MedicalInfoType? = values().firstOrNull { it.technicalValue == value }
    }
}
