/*
 * Lays out an AppBarLayout so that its height follows its width through a DimensionRatio. When
 * ratio is null, the parent's measure specs are passed on unchanged.
 */
package velrato.android.virtuagym.presentation.widget.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import com.google.android.material.appbar.AppBarLayout
import velrato.android.virtuagym.presentation.widget.headerimageview.DimensionRatio

/**
 * Custom [AppBarLayout] that keeps the specified aspect ratio
 */
class AppBarRatioLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {
    var ratio: DimensionRatio? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != null) {
            val requestedWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
            // Height is width divided by ratioValue. For example, 1080 px wide with a ratioValue
            // of 1.5 gives 720 px; toInt then drops any fraction.
            val requestedHeight: Float = requestedWidth / ratio!!.ratioValue
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(requestedWidth.toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(requestedHeight.toInt(), MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
