package velrato.android.common.data.unit

import velrato.android.virtuagym.pro.sportgooi.R

/**
 * This is a generic enum to represent different types of nutrients.
 */
enum class NutrientType(val nameResId: Int, val nutrientNumber: Int, val unitResId: Int) {
    /**
     * nutrientNumber is a numeric identifier per nutrient; unitResId names the unit shown with the
     * amount.
     */
    KCAL(R.string.calories_short, 208, R.string.calories),
    CARBS(R.string.carbohydrates, 205, R.string.gram_short),
    PROTEIN(R.string.proteins, 203, R.string.gram_short),
    FATS(R.string.fats, 204, R.string.gram_short);
}
