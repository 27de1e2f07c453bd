/*
 * Lists each in-app subscription option with the store SKU string used to buy it. The three
 * coaching entries take their SKU from CoachMembership.Type's androidTechnicalName, so changing
 * that value changes the SKU here too.
 */
package velrato.android.common.domain.model.payment

import velrato.android.common.domain.model.club.CoachMembership

/**
 * Collection of all in app purchase SKUs.
 */
enum class IABSubscription (val sku: String) {
  /**
   * android.test.purchased is Google Play Billing's reserved test product, which always returns a
   * successful purchase.
   */
  TEST_PURCHASED("android.test.purchased"),
  MONTHLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.month"),
  QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.quarter"),
  YEARLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.year"),
  FREE_TRIAL_QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU("virtuagym.fitness.subscription.quarter.freetrial"),
  MONTHLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.month"),
  QUARTERLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.quarter"),
  YEARLY_FOOD_PRO_MEMBERSHIP_SKU("virtuagym.food.subscription.year"),
  MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU(CoachMembership.Type.SILVER.androidTechnicalName),
  MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU(CoachMembership.Type.GOLD.androidTechnicalName),
  MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU(CoachMembership.Type.DIAMOND.androidTechnicalName);

  companion object {
    /**
     * Constant prefix strings; by their names, the first goes with pro subscription signatures and
     * the second with coaching membership signatures.
     */
    const val SIGNATURE_PREFIX_PRO_SUBSCRIPTION = "user_id-"
    const val SIGNATURE_PREFIX_COACHING_MEMBERSHIP_SUBSCRIPTION = "club_id-"
  }

}
