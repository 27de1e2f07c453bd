/*
 * Holds one user's food plan in the shape FoodPlanMapper reads and writes: local row id, which is
 * null when built from JSON, remote id, the chosen Diet, kcal and macro targets, schedule inputs
 * and timestamps. Only the kcal goal and the three macro fields can be changed after construction.
 */
package velrato.android.common.domain.model.foodplan

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight

class FoodPlan (
        val localId: Long?,
        val remoteId: Long,
        val userId: Int,
        val diet: Diet,
        val prefWeight: Weight,
        var dailyKcalGoal: Int,
        var protein: Int,
        var fats: Int,
        var carbs: Int,
        val dailyKcalNeed: Int,
        val startDate: Timestamp,
        val endDate: Timestamp,
        val workHours: Int,
        val workDays: Int,
        val sleepHours: Int,
        val activeType: Int,
        val workType: Int,
        val dirty: Boolean,
        val timestampCreated: Timestamp,
        val timestampEdit: Timestamp)
