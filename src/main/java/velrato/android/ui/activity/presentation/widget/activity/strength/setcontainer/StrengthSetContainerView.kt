/*
 * Horizontal row of strength set views. Per-set operations are SetRunnable subclasses passed to
 * forEachSet, which applies each one to every child in order, with its index. Registering a click
 * callback stores it in listener and gives each present set a ClickDispatcher built with this
 * container.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import velrato.android.common.data.unit.WeightUnit
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set.StrengthSetView
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.ClickDispatcher
import javax.inject.Inject

class StrengthSetContainerView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), StrengthSetContainer  {

    @Inject
    lateinit var weightUnit: WeightUnit

    @JvmField
    var listener: StrengthSetContainer.OnSetClickedListener? = null

    init {
        LinearLayout.inflate(context, R.layout.widget_sets, this)
        InjectorActivityUI.getViewComponent(this).injectStrengthSetContainerView(this)
        orientation = HORIZONTAL
        // Children divide the width by their layout weights out of a total of 5.
        weightSum = 5f
    }

    /**
     * Inner, so each runnable is bound to a container.
     */
    abstract inner class SetRunnable {
        abstract fun applyToSet(index: Int, view: StrengthSetView)
    }

    /**
     * childCount is read once. With no children nothing runs, and any child that is not a
     * StrengthSetView throws ClassCastException.
     */
    fun forEachSet(runnable: SetRunnable) {
        val childCount = childCount
        if (childCount > 0) {
            var i = 0
            while (true) {
                runnable.applyToSet(i, getChildAt(i) as StrengthSetView)
                i += 1

                if (i >= childCount) break
            }
        }
    }

    fun setOnSetClickedListener(listener: StrengthSetContainer.OnSetClickedListener) {
        this.listener = listener
        forEachSet(object: SetRunnable() {
            override fun applyToSet(index: Int, view: StrengthSetView) {
                view.setOnClickListener(ClickDispatcher(this@StrengthSetContainerView))
            }

        })
    }

    companion object {

    }
}
