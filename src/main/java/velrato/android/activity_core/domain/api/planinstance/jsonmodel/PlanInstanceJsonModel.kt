/*
 * Holds one plan instance as it travels in JSON: ids for the instance, user and plan, start and
 * end as Long values, and a deleted flag that defaults to false when the key is absent. The Moshi
 * annotation makes Moshi read and write it through PlanInstanceJsonModelJsonAdapter.
 */
package velrato.android.activity_core.domain.api.planinstance.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class PlanInstanceJsonModel(
    var plan_instance_id: Long,
    var user_id: Long,
    var plan_id: Long,
    var start_date: Long,
    var end_date: Long,
    var deleted: Boolean = false
) : JsonModel {
    /**
     * Builds the same text a data class would print, for example
     * PlanInstanceJsonModel(plan_instance_id=1, user_id=2, plan_id=3, start_date=4, end_date=5,
     * deleted=false).
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("PlanInstanceJsonModel(plan_instance_id=")
        builder.append(this.plan_instance_id)
        builder.append(", user_id=")
        builder.append(this.user_id)
        builder.append(", plan_id=")
        builder.append(this.plan_id)
        builder.append(", start_date=")
        builder.append(this.start_date)
        builder.append(", end_date=")
        builder.append(this.end_date)
        builder.append(", deleted=")
        return builder.append(this.deleted).append(')').toString()
    }
}
