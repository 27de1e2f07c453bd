/*
 * Lists header aspect ratios as "width:height" strings and lazily parses each into a
 * width-over-height float, e.g. 4:3 gives 1.333.
 */
package velrato.android.virtuagym.presentation.widget.headerimageview

import kotlin.math.abs

enum class DimensionRatio(val ratio: String) {

    FOUR_BY_THREE("4:3"),
    TWO_BY_ONE("2:1"),
    ONE_BY_ONE("1:1");

    val ratioValue: Float by lazy {
        val parts = ratio.split(":")
        abs(parts[0].toFloat() / parts[1].toFloat())
    }
}
