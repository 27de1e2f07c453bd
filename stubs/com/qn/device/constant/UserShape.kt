// A stand-in for the QN scale SDK (com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.constant

/** The user's body shape, which picks the scale's body-fat algorithm together with [UserGoal]; [code] is its position. */
enum class UserShape {
    SHAPE_NONE, SHAPE_SLIM, SHAPE_NORMAL, SHAPE_STRONG, SHAPE_PLIM;

    val code: Int get() = ordinal
}
