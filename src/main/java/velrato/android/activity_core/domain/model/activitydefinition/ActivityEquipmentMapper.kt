/*
 * Pairs display names with technical names into ActivityEquipment items by position; null or empty
 * input on either side gives an empty list. For example "Mat, Ball" with "mat,ball" gives two
 * items.
 */
package velrato.android.activity_core.domain.model.activitydefinition

import javax.inject.Inject

class ActivityEquipmentMapper @Inject constructor() {
    fun createEquipmentList(
        name: String?,
        technicalNames: String?
    ): List<ActivityEquipment> {
        val equipmentList = mutableListOf<ActivityEquipment>()

        if (!technicalNames.isNullOrEmpty() && !name.isNullOrEmpty()) {
            // indexOf > 0 needs a separator past the first character; if either side lacks one,
            // both whole strings form a single item.
            if (technicalNames.indexOf(',') > 0 && name.indexOf(", ") > 0) {
                val equipmentNames = name.split(", ")
                val equipmentTechnicalNames = technicalNames.split(",")

                // Differing counts yield an empty list rather than partial pairs.
                if (equipmentTechnicalNames.size == equipmentNames.size) {
                    for (i in equipmentTechnicalNames.indices) {
                        equipmentList.add(ActivityEquipment(equipmentTechnicalNames[i], equipmentNames[i]))
                    }
                }
            } else {
                equipmentList.add(ActivityEquipment(technicalNames, name))
            }
        }

        return equipmentList
    }
}
