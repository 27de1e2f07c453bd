package velrato.android.common.domain.conversion

import velrato.android.common.presentation.resource.ResourceRetriever

import javax.inject.Inject

class DimensionConverter @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Helper method to convert DP to pixels.
     *
     * @param dp as float.
     * @return pixels as int.
     */
    fun dpToPx(dp: Float): Int {
        val scale = resourceRetriever.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values; for
        // example 10dp at density 1.5 is 15.5, giving 15.
        return (dp * scale + 0.5).toInt()
    }

}
