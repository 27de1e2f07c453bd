package velrato.android.common.domain.db.foodplan

import velrato.android.common.data.db.DataMapper

/**
 * Has no members of its own.
 */
class FoodPlanDataMapper: DataMapper()
