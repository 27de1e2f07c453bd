/*
 * Lists five heart rate zones, each pairing a percentage range with a colour. The ranges run
 * contiguously from 0 to 100, and adjacent zones share a boundary value such as 60.
 */
package velrato.android.features.heartrate.domain.model

import androidx.annotation.ColorRes

import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Represents the zone which the heartrate is currently in.
 */
enum class HeartRateZone(val rangePercentageStart: Float, val rangePercentageEnd: Float, @ColorRes val colorRes: Int) {
    EASY(0f, 60f, R.color.hr_state_easy),
    LIGHT(60f, 70f, R.color.hr_state_light),
    MODERATE(70f, 80f, R.color.hr_state_moderate),
    HIGH(80f, 90f, R.color.hr_state_high),
    MAX(90f, 100f, R.color.hr_state_max);

    companion object
}
