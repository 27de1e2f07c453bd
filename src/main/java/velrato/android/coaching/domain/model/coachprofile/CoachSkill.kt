/*
 * Lists the coaching skills a profile can carry. Each skill pairs a string resource for its
 * display name with the value exchanged with the API. Each technicalValue, upper-cased, equals its
 * constant's name, for example "martial_arts" and MARTIAL_ARTS, and CoachProfileMapper relies on
 * this when it reads API values with valueOf.
 */
package velrato.android.coaching.domain.model.coachprofile

import velrato.android.virtuagym.pro.sportgooi.R

enum class CoachSkill(val nameResId: Int, val technicalValue: String) {
    FITNESS_STRENGTH(R.string.fitness_strength_training, "fitness_strength"),
    PERFORMANCE(R.string.sport_performance_training, "performance"),
    REHAB(R.string.rehab_training, "rehab"),
    DANCE(R.string.dance_training, "dance"),
    YOGA(R.string.yoga, "yoga"),
    PILATES(R.string.pilates, "pilates"),
    CROSSFIT(R.string.crossfit_training, "crossfit"),
    BOOTCAMP(R.string.bootcamp_training, "bootcamp"),
    MARTIAL_ARTS(R.string.matrial_arts, "martial_arts"),
    SWIMMING(R.string.swimming, "swimming"),
    EMS(R.string.ems_training, "ems"),
    NUTRITION_COACHING(R.string.nutrition_coaching_v1, "nutrition_coaching"),
    LIFESTYLE_COACHING(R.string.lifestyle_coaching, "lifestyle_coaching"),
    LIFE_COACHING(R.string.life_coaching, "life_coaching"),
    FLEXIBILITY(R.string.flexibility, "flexibility")
    ;

    /**
     * The empty companion object lets extension functions be declared on CoachSkill itself.
     */
    companion object;
}
