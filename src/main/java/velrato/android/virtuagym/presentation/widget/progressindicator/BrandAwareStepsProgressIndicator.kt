/*
 * Shows a row of grey dots, one per step, above a progress bar tinted with the injected brand
 * primary colour. Injection runs before inflation, so primaryColor is ready when init tints the
 * bar. Callers set the step count first, which builds the dots, then pass a zero-based step to
 * setProgress. Both paths end in updateProgressBar.
 */
package velrato.android.virtuagym.presentation.widget.progressindicator

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.dpToPxInt
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_progress_indicator.view.*
import javax.inject.Inject
import kotlin.math.roundToInt

class BrandAwareStepsProgressIndicator(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Holds the step as one-based, because setProgress adds 1 to the zero-based value it receives.
     */
    private var amountOfSteps = 1
    private var progress = 1

    init {
        Injector.getViewComponent(this).injectBrandAwareStepsProgressIndicator(this)

        View.inflate(getContext(), R.layout.widget_progress_indicator, this)

        val color = ColorStateList.valueOf(primaryColor.colorValue)
        progress_bar.progressTintList = color
    }

    fun updateProgressBar() {
        // With 3 steps, the bar has 5 positions. setProgress(1) stores 2, which maps to position
        // 3, giving 60%. setProgress(0) gives position 1, which is 20%.
        val maxStepsOnCircle = 2 * amountOfSteps - 1
        var progressNow = progress
        if (progressNow != 1) {
            progressNow = 2 * progress - 1
        }

        val newProgress = (progressNow.toDouble() / maxStepsOnCircle * 100).roundToInt()
        // The animated overload is only used on API 24 and higher; older versions jump straight to
        // the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progress_bar.setProgress(newProgress, true)
        } else {
            progress_bar.progress = newProgress
        }
    }

    fun setAmountOfSteps(amountOfSteps: Int) {
        this.amountOfSteps = amountOfSteps
        if (amountOfSteps > 0)
            // Each call appends another set of dots. The cast below works only when dots_holder is
            // a LinearLayout.
            for (i in 0 until amountOfSteps) {
                val imageView = ImageView(context)
                imageView.setImageResource(R.drawable.circle_filled_grey)
                dots_holder.addView(imageView)
                val params = imageView.layoutParams as LinearLayout.LayoutParams
                val diameter = 8.dpToPxInt(context)
                params.height = diameter
                params.width = diameter
                // Every dot after the first gets a left gap equal to its own diameter.
                if (i != 0) {
                    params.setMargins(diameter, 0, 0, 0)
                }
            }
        updateProgressBar()
    }

    fun setProgress(progress: Int) {
        this.progress = progress + 1
        updateProgressBar()
    }
}
