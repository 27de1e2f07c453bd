/*
 * A rotating widget that shows either the front or the back figure in a ViewAnimator and serves as
 * the presenter's view. Its init block injects dependencies, inflates the layout and wires the
 * touch and rotate-button handlers. When the presenter has no image arrays yet, it also loads the
 * key lists, colour maps, names and images from resources. The presenter then drives it through
 * the MuscleGroupView calls, and showFrontView or showBackView keeps presenter.frontVisible in
 * step with the displayed child.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ViewAnimator
import app.dispatch.ClickDispatcher
import app.touch.listeners.ViewTouchListener
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class RotatingSelectMuscleGroupView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), SelectMuscleGroupPresenter.MuscleGroupView {

    @Inject lateinit var presenter: SelectMuscleGroupPresenter

    /**
     * Position of the back figure inside the animator; the front is FRONT_VIEW_INDEX, which is 0.
     */
    private val backChildIndex = 1

    /**
     * Reading it through getMuscleGroupClickedListener before it is set throws.
     */
    lateinit var muscleClickedListener: SelectMuscleGroupPresenter.MuscleGroupClickedListener

    init {
        // Injection has to come first because every later step uses the presenter.
        InjectorActivityUI.getViewComponent(this).injectRotatingSelectMuscleGroupView(this)

        View.inflate(context, R.layout.widget_select_musclegroups, this)
        findViewById<ImageView>(R.id.touch).setOnTouchListener(ViewTouchListener(this))
        findViewById<BrandAwareImageView>(R.id.button_rotate).setOnClickListener(ClickDispatcher(this))

        presenter.view = this

        // Resources load only once per presenter. If both arrays are already set, the lists and
        // maps from the earlier load are kept rather than appended to again.
        if (presenter.frontImagesArray == null || presenter.backImagesArray == null) {
            presenter.loadColours(R.array.musclegroup_colours_front, null, presenter.frontGroupKeys, presenter.frontColours)
            presenter.loadColours(R.array.musclegroup_colours_back, null, presenter.backGroupKeys, presenter.backColours)
            presenter.muscleGroupNames = presenter.muscleGroupNames ?: hashMapOf<String, String>()

            val keys = presenter.resourceRetriever.getStringArray(R.array.musclegroup_keys)
            val values = presenter.resourceRetriever.getStringArray(R.array.musclegroup_names)

            // Names pair with keys by position, so a length mismatch stops construction here.
            if (keys.size != values.size) {
                throw IllegalArgumentException("Arrays must be same size " +
                        "(keys: ${keys.size}, values:${values.size})")
            }

            // If a key repeats, the later name wins.
            for (i in keys.indices) {
                presenter.muscleGroupNames.put(keys[i], values[i])
            }

            presenter.frontImagesArray = presenter.resourceRetriever.getTypedArray(R.array.musclegroup_images_front)
            presenter.backImagesArray = presenter.resourceRetriever.getTypedArray(R.array.musclegroups_images_back)
        }
    }

    override fun showBackView() {
        presenter.frontVisible = false
        findViewById<ViewAnimator>(R.id.animator).displayedChild = backChildIndex
        // The touch overlay swaps to the back image together with the displayed child.
        findViewById<ImageView>(R.id.touch).setImageResource(R.drawable.man_back_touch)
    }

    override fun showFrontView() {
        presenter.frontVisible = true
        findViewById<ViewAnimator>(R.id.animator).displayedChild = FRONT_VIEW_INDEX
        findViewById<ImageView>(R.id.touch).setImageResource(R.drawable.man_front_touch)
    }

    override fun setFrontHighlightDrawable(drawable: Drawable?) {
        findViewById<BrandAwareImageView>(R.id.highlight_front).setImageDrawable(drawable)
    }

    override fun setBackHighlightDrawable(drawable: Drawable?) {
        findViewById<BrandAwareImageView>(R.id.highlight_back).setImageDrawable(drawable)
    }

    override fun disableFirstViewAnimation() {
        // Stops the ViewAnimator from animating its current child when it is first shown, so a
        // side set during selection appears without a transition.
        findViewById<ViewAnimator>(R.id.animator).setAnimateFirstView(false)
    }

    override fun getMuscleGroupClickedListener(): SelectMuscleGroupPresenter.MuscleGroupClickedListener {
        return muscleClickedListener
    }

    fun setMuscleGroupClickedListener(muscleGroupClickedListener: SelectMuscleGroupPresenter.MuscleGroupClickedListener) {
        muscleClickedListener = muscleGroupClickedListener
    }

    companion object {

        const val FRONT_VIEW_INDEX = 0
    }

}
