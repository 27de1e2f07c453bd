// A stand-in for the QN scale SDK (com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.constant

/** The user's training goal, which picks the scale's body-fat algorithm together with [UserShape]; [code] is its position. */
enum class UserGoal {
    GOAL_NONE, GOAL_LOSE_FAT, GOAL_STAY_HEALTH, GOAL_GAIN_MUSCLE, POWER_OFTEN_EXERCISE, POWER_LITTLE_EXERCISE, POWER_OFTEN_RUN;

    val code: Int get() = ordinal
}
