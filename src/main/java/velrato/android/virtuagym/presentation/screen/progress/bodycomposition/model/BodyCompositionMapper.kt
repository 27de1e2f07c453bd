/*
 * Maps body metric type keys to resolved color ints for body composition rows; the list item
 * mapper inherits it to color each row by its type.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

open class BodyCompositionMapper @Inject constructor() {

    @Inject lateinit var context: Context

    /**
     * Any type outside the four listed keys falls back to black rather than failing.
     */
    @ColorInt
    fun getColorForType(type: String) = when (type) {
        "muscle_perc" -> ContextCompat.getColor(context, R.color.muscle)
        "bonemass_percent" -> ContextCompat.getColor(context, R.color.bonemass)
        "fat" -> ContextCompat.getColor(context, R.color.fat)
        "bodywater" -> ContextCompat.getColor(context, R.color.bodywater)
        else -> Color.BLACK
    }
}
