/*
 * A side-by-side variant of the presenter's view that sets the front and back highlight images on
 * ImageViews found by id. It only sets highlights and stores the click listener. Its side and
 * animation calls do nothing, so this view never changes presenter.frontVisible.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class SideBySideSelectMuscleGroupView protected constructor() :
        LinearLayout(null), SelectMuscleGroupPresenter.MuscleGroupView {

    @Inject lateinit var presenter: SelectMuscleGroupPresenter

    lateinit var muscleClickedListener: SelectMuscleGroupPresenter.MuscleGroupClickedListener

    /**
     * Throws if no listener has been set yet.
     */
    override fun getMuscleGroupClickedListener(): SelectMuscleGroupPresenter.MuscleGroupClickedListener {
        return muscleClickedListener
    }

    override fun setBackHighlightDrawable(drawable: Drawable?) {
        findViewById<ImageView>(R.id.highlight_back).setImageDrawable(drawable)
    }

    override fun setFrontHighlightDrawable(drawable: Drawable?) {
        findViewById<ImageView>(R.id.highlight_front).setImageDrawable(drawable)
    }

    fun setMuscleGroupClickedListener(muscleGroupClickedListener: SelectMuscleGroupPresenter.MuscleGroupClickedListener) {
        muscleClickedListener = muscleGroupClickedListener
    }

    /**
     * Left empty, so no side switch happens here, even though the presenter may call it after each
     * back-only selection.
     */
    override fun showBackView() {
    }

    override fun showFrontView() {
    }

    override fun disableFirstViewAnimation() {
    }

}
